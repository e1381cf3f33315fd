package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/** Files of keyfile sharing: reads a chosen keyfile or envelope, writes a new file into a chosen folder. */
public final class ContainerRepository {
    private ContainerRepository() {
    }

    /** The file's bytes, whose count must lie in the range. */
    public static byte[] readKey(Context context, Uri uri, KeyParams size) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("The file could not be read.");
        }
        try (in) {
            for (int n; (n = in.read(buffer)) >= 0 && out.size() <= size.last; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            Arrays.fill(buffer, (byte) 0);
        }
        byte[] bytes = out.toByteArray();
        if (!size.contains(bytes.length)) {
            Arrays.fill(bytes, (byte) 0);
            throw new IOException(size.first == size.last ? "The keyfile must be exactly " + size.first + " bytes."
                    : "The file is empty or too large.");
        }
        return bytes;
    }

    /** Creates name in the folder (a document tree, or a file: folder); the provider numbers a name already taken. */
    public static void write(Context context, Uri folder, String name, byte[] data) throws IOException {
        OutputStream out;
        if (ContentResolver.SCHEME_FILE.equals(folder.getScheme())) {
            out = new FileOutputStream(freeFile(new File(folder.getPath()), new File(name).getName()));
        } else {
            ContentResolver resolver = context.getContentResolver();
            Uri parent = DocumentsContract.buildDocumentUriUsingTree(folder, DocumentsContract.getTreeDocumentId(folder));
            Uri document = DocumentsContract.createDocument(resolver, parent, "application/octet-stream", name);
            out = document == null ? null : resolver.openOutputStream(document, "w");
            if (out == null) {
                throw new IOException("The file could not be created in the chosen folder.");
            }
        }
        try (out) {
            out.write(data);
        }
    }

    /** Creates name in dir, or a numbered name when name is already taken. */
    private static File freeFile(File dir, String name) throws IOException {
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        File file = new File(dir, name);
        for (int i = 1; !file.createNewFile(); i++) {
            file = new File(dir, base + " (" + i + ")" + ext);
        }
        return file;
    }
}
