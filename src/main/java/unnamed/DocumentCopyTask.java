/*
 * Opens the document with the cancellation signal and publishes the descriptor in pending. It then
 * streams 1 MiB chunks into the file while hashing them, and syncs before returning the digest.
 * Another thread can stop the copy through the cancelled flag, or by closing the descriptor it
 * finds in pending.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.CancellationSignal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Copies a document into file (created new, synced) and answers the SHA-256 of its bytes. The
 * open descriptor is kept in pending so a canceller can close it; lastProgress is the time of
 * the last bytes read.
 */
public final class DocumentCopyTask implements Callable {
    public final Context context;
    public final Uri uri;
    public final CancellationSignal signal;
    public final AtomicReference pending;
    public final AtomicBoolean cancelled;
    public final File file;
    public final AtomicLong lastProgress;

    public DocumentCopyTask(Context context, Uri uri, CancellationSignal signal, AtomicReference pending, AtomicBoolean cancelled, File file, AtomicLong lastProgress) {
        this.context = context;
        this.uri = uri;
        this.signal = signal;
        this.pending = pending;
        this.cancelled = cancelled;
        this.file = file;
        this.lastProgress = lastProgress;
    }

    @Override
    public final Object call() throws Exception {
        AssetFileDescriptor descriptor = this.context.getContentResolver().openAssetFileDescriptor(this.uri, "r", this.signal);
        if (descriptor == null) {
            throw new IOException("document unavailable");
        }
        // The descriptor is published before the flag is checked. A cancel that set the flag
        // before it could see the descriptor is therefore caught here, and the descriptor is
        // closed.
        this.pending.set(descriptor);
        if (this.cancelled.get()) {
            descriptor.close();
            throw new CancellationException("import cancelled");
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Append false truncates an existing file, so a retry starts from empty.
        try (InputStream in = descriptor.createInputStream(); FileOutputStream out = new FileOutputStream(this.file, false)) {
            byte[] buffer = new byte[1048576];
            int n;
            // The flag is checked after every read, so a cancel takes effect within one chunk.
            while ((n = in.read(buffer)) >= 0) {
                if (this.cancelled.get()) {
                    throw new CancellationException("import cancelled");
                }
                // Stamped only when bytes arrive, so a stalled source leaves this time growing
                // old.
                this.lastProgress.set(System.nanoTime());
                out.write(buffer, 0, n);
                digest.update(buffer, 0, n);
            }
            // Forces the written bytes to storage before the digest is handed back.
            out.getFD().sync();
        } finally {
            // Cleared first so a canceller cannot pick up a descriptor that is being closed; this
            // also runs on cancellation and errors.
            this.pending.set(null);
            descriptor.close();
        }
        // SHA-256 yields a 32-byte array.
        return digest.digest();
    }
}
