/*
 * Reads library.json through AtomicFile, parses it as a version-1 JSON object, and checks every
 * entry, rejecting the whole file with CorruptLibraryException on the first bad one. encode writes
 * the same keys back. beginWrite enforces the entry limit and pairs the encoded bytes with an
 * AtomicFile in a Closer; writeEntries then calls write and close on it. The patterns describe the
 * names the containers directory may hold, and syncDirectory fsyncs a directory so that entries
 * created or renamed in it are persisted.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The library's files: library.json (read, checked, rewritten atomically), the names the containers
 * directory may hold, and directory syncs.
 */
public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();
    /**
     * One to 64 letters, digits, underscores or hyphens, so "a1_b-2.vdf" matches containerPattern.
     */
    public static final String ID = "[A-Za-z0-9_-]{1,64}";
    public static final CapturePattern containerPattern = new CapturePattern(ID + "\\.vdf");
    /**
     * The .vdf is optional here and in tempPattern, so both "x.part" and "x.vdf.part" match.
     */
    public static final CapturePattern partPattern = new CapturePattern(ID + "(\\.vdf)?\\.part");
    public static final CapturePattern tempPattern = new CapturePattern(ID + "(\\.vdf)?\\.tmp");
    /** .<entry id>-<staging id>.staging: group 1 the entry, group 2 the process that staged it. */
    public static final CapturePattern stagingPattern = new CapturePattern("\\.(" + ID + ")-([0-9a-f]{32})\\.staging");
    public static final CapturePattern workDirPattern = new CapturePattern("\\." + ID + "-[a-z]+");
    /** This process's staging id: staging folders with another id are leftovers. */
    public static final String stagingId = IdGenerator.generateId();

    public final BasicFileAttributes attributes(Path path) throws IOException {
        // NOFOLLOW_LINKS reads a symlink's own attributes rather than its target's.
        return Files.readAttributes(path, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
    }

    public static File childDir(File parent, String name) throws IOException {
        File dir = new File(parent, name);
        // An existing directory is reused and mkdirs also creates missing parents. A regular file
        // with this name fails both checks and raises the IOException.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }

    public static void syncDirectory(File dir) throws IOException {
        try {
            // A read-only descriptor on the directory is enough for fsync. An ErrnoException from
            // open, fsync or close becomes an IOException, and the close in finally runs even when
            // fsync fails.
            FileDescriptor fd = Os.open(dir.getPath(), OsConstants.O_RDONLY, 0);
            try {
                Os.fsync(fd);
            } finally {
                Os.close(fd);
            }
        } catch (ErrnoException error) {
            throw new IOException(error);
        }
    }

    /** Deletes a staged copy left by another process, and its folder once empty. */
    public static void removeBackup(File staged) throws IOException {
        Files.deleteIfExists(staged.toPath());
        File parent = staged.getParentFile();
        if (parent != null) {
            String[] rest = parent.list();
            // list returns null on error. The folder is removed only when nothing else remains in
            // it, so other staged files keep it alive.
            if (rest != null && rest.length == 0) {
                Files.deleteIfExists(parent.toPath());
            }
        }
    }

    /** The stored entries, or null when there is no library.json. */
    public static List readEntries(File libraryFile) throws IOException, JSONException {
        // AtomicFile.openRead falls back to the .bak backup left by an interrupted write, so
        // either file existing means a library is present.
        if (!libraryFile.exists() && !new File(libraryFile.getPath() + ".bak").exists()) {
            return null;
        }
        byte[] bytes;
        InputStream in = new AtomicFile(libraryFile).openRead();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } finally {
            in.close();
        }
        JSONObject root = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        // A missing version makes getInt throw JSONException, and any number other than 1 is
        // rejected.
        if (root.getInt("version") != 1) {
            throw new CorruptLibraryException("unknown library version");
        }
        JSONArray array = root.getJSONArray("entries");
        ArrayList result = new ArrayList(array.length());
        HashSet ids = new HashSet();
        HashSet files = new HashSet();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            // Missing optional keys default to visible true, format 0, tokenIssued false, modified
            // 0 and metadataFirst false. A JSON null or absent token or location becomes null.
            Certificate entry = new Certificate(o.getString("id"), o.getString("label"), o.getString("file"), o.optBoolean("visible", true),
                    o.optInt("format", 0), o.optBoolean("tokenIssued", false), o.optLong("modified", 0L),
                    o.isNull("token") ? null : o.optString("token", null), o.isNull("location") ? null : o.optString("location", null),
                    o.optBoolean("metadataFirst", false));
            // HashSet.add returns false on a repeat, so two entries both naming "a.vdf" fail at
            // the second one's index.
            if (!containerPattern.matches(entry.fileName) || !ids.add(entry.id) || !files.add(entry.fileName) || !IdGenerator.isValid(entry.label)) {
                throw new CorruptLibraryException("bad library entry " + i);
            }
            result.add(entry);
        }
        return result;
    }

    public static byte[] encode(List entries) throws IOException {
        try {
            JSONArray array = new JSONArray();
            for (Object item : entries) {
                Certificate e = (Certificate) item;
                // Null token and location are written as JSONObject.NULL, which readEntries maps
                // back to null.
                array.put(new JSONObject().put("id", e.id).put("label", e.label).put("file", e.fileName).put("visible", e.visible)
                        .put("format", e.version).put("tokenIssued", e.tokenIssued).put("modified", e.lastModified)
                        .put("token", e.token == null ? JSONObject.NULL : e.token).put("location", e.location == null ? JSONObject.NULL : e.location)
                        .put("metadataFirst", e.metadataFirst));
            }
            // The version is always written as 1, which is the only value readEntries accepts.
            return new JSONObject().put("version", 1).put("entries", array).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException error) {
            throw new IOException(error);
        }
    }

    /** Prepares library.json for entries; limit is the count the library already holds (at least 4096 may). */
    public static Closer beginWrite(File libraryFile, List entries, int limit, List unreadable) throws IOException {
        // Entries that could not be read count toward the cap. For example, a limit of 10 still
        // allows 4096 entries, while a limit of 5000 allows 5000.
        if (entries.size() + unreadable.size() > Math.max(4096, limit)) {
            throw new LibraryFullException();
        }
        return new Closer(new AtomicFile(libraryFile), encode(entries));
    }

    public static void writeEntries(File libraryFile, List entries, int limit, boolean create) throws IOException {
        Closer closer = beginWrite(libraryFile, entries, limit, java.util.Collections.emptyList());
        try {
            closer.write();
        } finally {
            // close runs even when write throws.
            closer.close();
        }
    }
}
