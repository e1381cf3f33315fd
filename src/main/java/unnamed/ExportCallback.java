/*
 * Finds the library entry whose id matches containerId and streams its file in 64 KiB blocks into
 * the pipe's write end. It checks for job cancellation before each write. On success the sink is
 * closed normally. Any failure, including a missing entry or a cancel, closes the sink with a
 * message and then passes the original throwable on.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a library container into the write end of the edition-transfer pipe. A failure closes
 * the pipe with an error, so the reader sees a failed copy rather than a short file.
 */
public final class ExportCallback implements Task {
    public final ParcelFileDescriptor[] descriptors;
    public final Uri uri;
    public final Context context;
    public final String containerId;

    public ExportCallback(ParcelFileDescriptor[] descriptors, Uri uri, Context context, String containerId) {
        this.descriptors = descriptors;
        this.uri = uri;
        this.context = context;
        this.containerId = containerId;
    }

    @Override
    public final Object invoke() {
        ParcelFileDescriptor sink = this.descriptors[1];
        try {
            Certificate entry = null;
            // The loop does not stop at the first match, so if ids repeat, the last matching entry
            // is used.
            for (Object item : LibraryStore.getLibrary()) {
                if (((Certificate) item).id.equals(this.containerId)) {
                    entry = (Certificate) item;
                }
            }
            if (entry == null) {
                throw new FileNotFoundException("container");
            }
            File file = LibraryStore.INSTANCE.getEntryFile(this.context, entry);
            byte[] buffer = new byte[65536];
            // The output wraps a dup of sink, so closing the stream at the end of this block
            // leaves sink itself open for the close or closeWithError below.
            try (InputStream input = new FileInputStream(file); OutputStream output = new ParcelFileDescriptor.AutoCloseOutputStream(sink.dup())) {
                int count;
                while ((count = input.read(buffer)) > 0) {
                    // Cancellation is checked after each read and before its write, so no further
                    // block reaches the reader once the job is cancelled.
                    if (AppHolder.INSTANCE.jobCancelled()) {
                        throw new IOException("copy cancelled");
                    }
                    output.write(buffer, 0, count);
                }
            }
            // A normal close is what tells the reader the data ended without error.
            sink.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            try {
                // A throwable without a message is reported as "copy failed". An IOException from
                // closeWithError is dropped so that the original throwable is the one passed on.
                sink.closeWithError(thrown.getMessage() != null ? thrown.getMessage() : "copy failed");
            } catch (IOException ignored) {
            }
            throw RequestState.sneakyThrow(thrown);
        }
    }
}
