package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Files of the encrypted copy (cacheDir/encrypted-copy: each run builds in building/<id> and is
 * published as ready/<id>/<name>.vdf) and copies of local files to documents with read-back.
 */
public final class CopyHelper {
    public static final CopyHelper INSTANCE = new CopyHelper();
    /** Free space kept in reserve when sizing a copy. */
    public static final long RESERVE_BYTES = 67108864L;

    /** A copy's name: 1 to 120 characters, no control characters or slashes, not starting with a dot. */
    public static boolean isValidName(String name) {
        if (name == null || name.isEmpty() || name.length() > 120 || name.startsWith(".") || !name.equals(name.trim())) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < ' ' || c == '/' || c == '\\' || c == 127) {
                return false;
            }
        }
        return true;
    }

    /** The folder name inside parent, made when missing. */
    public static File resolveChild(File parent, String name) {
        File child = new File(parent, name);
        if (!child.isDirectory() && !child.mkdir() && !child.isDirectory()) {
            throw RequestState.sneakyThrow(new IOException("could not create " + name));
        }
        return child;
    }

    /**
     * Before a new copy is built: drops what earlier runs left in building (unfinished builds) and
     * ready (the copy published before, which the new one replaces).
     */
    public static void clearDirectories(File building, File ready) {
        for (File folder : new File[]{building, ready}) {
            File[] children = folder.listFiles();
            if (children != null) {
                for (File child : children) {
                    kotlin.io.FilesKt.deleteRecursively(child);
                }
            }
        }
    }

    /** Throws CancelledException once the running job was cancelled. */
    public static void checkCancelled() {
        if (AppHolder.INSTANCE.jobCancelled()) {
            throw RequestState.sneakyThrow(new CancelledException());
        }
    }

    /** The bytes a copy may take of usable: the most LibraryStore.hasRoomFor allows (RESERVE_BYTES and 1/32 kept free). */
    public static long reserveBytes(long usable) {
        return Math.max(0L, usable - RESERVE_BYTES) / 33L * 32L;
    }

    /**
     * Opens container with password (read-write when writable) in its own worker, runs fn with
     * that worker and shuts it down cleanly; answers fn's result. The worker is killed on every
     * path.
     */
    public static Object processEntries(Context context, File container, byte[] password, boolean writable, EntryTransform fn) {
        RootWorker worker = CaptureHelper.startServerOrCheck(context, "serve", container, !writable, () -> Boolean.valueOf(AppHolder.INSTANCE.jobCancelled()));
        try {
            worker.computeHash(password, "", !writable, new byte[0], null);
            Object result = fn.invoke(worker);
            RootWorker.shutdownWorker(worker);
            return result;
        } catch (Throwable thrown) {
            throw RequestState.sneakyThrow(thrown);
        } finally {
            worker.kill();
        }
    }

    /** Removes what the create step left beside file in its folder, so the folder holds only the copy. */
    public static void removeFile(File file) {
        File[] siblings = file.getAbsoluteFile().getParentFile().listFiles();
        if (siblings != null) {
            for (File sibling : siblings) {
                if (!sibling.getName().equals(file.getName()) && !kotlin.io.FilesKt.deleteRecursively(sibling)) {
                    throw RequestState.sneakyThrow(new IOException("could not remove " + sibling.getName()));
                }
            }
        }
    }

    /** Deletes a published copy with its folder. */
    public static void deleteFile(File file) {
        File folder = file.getAbsoluteFile().getParentFile();
        file.delete();
        if (folder != null) {
            folder.delete();
        }
    }

    /**
     * The document a copy named name goes to: a new document in uri when uri is a picked folder,
     * else uri itself, which must be none of sources (the documents the copy is made from).
     */
    public static Uri copyFrom(Context context, Uri uri, String name, List sources) {
        try {
            if (DocumentsContract.isTreeUri(uri)) {
                Uri folder = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                Uri created = DocumentsContract.createDocument(context.getContentResolver(), folder, "application/octet-stream", name);
                if (created == null) {
                    throw new IOException("Could not create a new file");
                }
                return created;
            }
            if (sources.contains(uri)) {
                throw new IOException("a copy cannot replace one of its sources");
            }
            return uri;
        } catch (Throwable thrown) {
            throw RequestState.sneakyThrow(thrown);
        }
    }

    /**
     * Writes file to the document opener gives (a Uri), then, with settings.verify, reads it back:
     * Verified when the bytes match, Unverified when not (or without verify), Cancelled when the
     * read-back was stopped. progress gets a Progress per chunk (fileIndex -1 while checking). A
     * failed write deletes the document and throws.
     */
    public static VerifyResult copyAndVerify(Context context, File file, CopySettings settings, EntryTransform progress, Task opener) {
        Uri target = (Uri) opener.invoke();
        ContentResolver resolver = context.getContentResolver();
        long size = file.length();
        byte[] buffer = new byte[1048576];
        byte[] other = new byte[1048576];
        try {
            boolean written = false;
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(target, "wt")) {
                if (out == null) {
                    throw new FileNotFoundException("target unavailable");
                }
                long done = 0L;
                progress.invoke(new Progress(0, 0L, size, 0, 8));
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (!wanted(settings)) {
                        throw new CancelledException();
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    progress.invoke(new Progress(0, done, size, 0, 8));
                }
                out.flush();
                if (out instanceof FileOutputStream) {
                    ((FileOutputStream) out).getFD().sync();
                }
                written = true;
            } finally {
                if (!written) {
                    try {
                        DocumentsContract.deleteDocument(resolver, target);
                    } catch (Exception ignored) {
                        // best effort: the write already failed
                    }
                }
            }
            if (!settings.verify) {
                return VerifyResult.Unverified;
            }
            try (InputStream mine = new FileInputStream(file); InputStream theirs = resolver.openInputStream(target)) {
                if (theirs == null) {
                    return VerifyResult.Unverified;
                }
                long done = 0L;
                while (true) {
                    if (!wanted(settings)) {
                        return VerifyResult.Cancelled;
                    }
                    int n = mine.readNBytes(buffer, 0, buffer.length);
                    int m = theirs.readNBytes(other, 0, other.length);
                    if (n != m || !Arrays.equals(buffer, 0, n, other, 0, n)) {
                        return VerifyResult.Unverified;
                    }
                    if (n == 0) {
                        return VerifyResult.Verified;
                    }
                    done += n;
                    progress.invoke(new Progress(-1, done, size, 0, 8));
                }
            }
        } catch (Throwable thrown) {
            throw RequestState.sneakyThrow(thrown);
        } finally {
            Arrays.fill(buffer, (byte) 0);
            Arrays.fill(other, (byte) 0);
        }
    }

    private static boolean wanted(CopySettings settings) {
        return settings.keepGoing == null || Boolean.TRUE.equals(settings.keepGoing.invoke());
    }
}
