package unnamed;

import android.util.AtomicFile;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A prepared rewrite of library.json: the new text is written on commit, atomically; closing an
 * uncommitted one leaves the old file as it was.
 */
public final class Closer implements AutoCloseable {
    public final AtomicFile file;
    public final byte[] data;
    public boolean committed;
    public boolean closed;

    public Closer(AtomicFile file, byte[] data) {
        this.file = file;
        this.data = data;
    }

    /** Kotlin's commit: an IOException passes through undeclared, as the callers expect. */
    public static void commit(Closer closer) {
        try {
            closer.write();
        } catch (IOException error) {
            throw RequestState.sneakyThrow(error);
        }
    }

    public final synchronized void write() throws IOException {
        if (this.closed) {
            throw new IOException("library write closed");
        }
        if (this.committed) {
            return;
        }
        FileOutputStream out = this.file.startWrite();
        try {
            out.write(this.data);
            out.flush();
        } catch (IOException error) {
            this.file.failWrite(out);
            throw error;
        }
        // finishWrite syncs the file before renaming it over the old one.
        this.file.finishWrite(out);
        this.committed = true;
        try {
            FileUtils.syncDirectory(this.file.getBaseFile().getParentFile());
        } catch (IOException | RuntimeException error) {
            // The new file is in place; only the directory entry's durability is unconfirmed.
            android.util.Log.w("ValsaRa", "library directory sync failed", error);
        }
    }

    /** Runs a commit hook with this write; the default hooks commit it. */
    public final Object apply(EntryTransform hook) {
        return hook.invoke(this);
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
    }
}
