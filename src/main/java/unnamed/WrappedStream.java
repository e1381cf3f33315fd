/*
 * Wraps a document's FileInputStream so that each read goes through RequestState.execute as one
 * step, which lets the request end a read that stalls or is cancelled. The single-byte read goes
 * through the bulk read, so both follow the same path. Closing closes only the wrapped stream.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A provider's document stream whose reads run as steps of its RequestState, so a provider that
 * stops delivering ends the read as stalled or cancelled instead of blocking for ever.
 */
public final class WrappedStream extends InputStream {
    public final FileInputStream stream;
    public final AtomicReference ref;
    public final RequestState request;
    public final ParcelFileDescriptor descriptor;

    public WrappedStream(FileInputStream stream, AtomicReference ref, RequestState request, ParcelFileDescriptor descriptor) {
        this.stream = stream;
        this.ref = ref;
        this.request = request;
        this.descriptor = descriptor;
    }

    private int step(Task read) throws IOException {
        try {
            // execute hands back the step's result as an Object, here the count from the bulk
            // read, unwrapped to int.
            return ((Number) request.execute(read)).intValue();
        } catch (IOException | RuntimeException e) {
            // IOExceptions and runtime exceptions pass unchanged; any other checked exception is
            // wrapped in IOException, since read may declare only that.
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @Override
    public int read() throws IOException {
        // A one-byte buffer lets the single-byte read share the bulk path; the byte comes back as
        // 0..255 so that 0xff is not taken for end of stream (-1).
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return step(() -> {
            try {
                return stream.read(buffer, offset, length);
            } catch (IOException e) {
                // The Task lambda cannot declare IOException, so it is rethrown undeclared through
                // RequestState.sneakyThrow.
                throw RequestState.sneakyThrow(e);
            }
        });
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
