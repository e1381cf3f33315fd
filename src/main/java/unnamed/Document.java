package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

/**
 * A document another app hands in by URI, read once from start to end. Every provider call runs as
 * a step of its RequestState, so a cancelled request (the probe) or a stalled provider stops it.
 * The step ModeCallable mode 3 runs through request queries the name (with PLAIN_, DOCUMENT_ or
 * PIPE_COLUMNS), then opens the descriptor (descriptor, declaredLength) and its stream (opener,
 * streamRef). close() releases both on a separate thread.
 */
public final class Document {
    /** Columns queried for a plain content URI, a DocumentsProvider URI, and a pipe source. */
    public static final String[] PLAIN_COLUMNS = {"_display_name"};
    public static final String[] DOCUMENT_COLUMNS = {"_display_name", "mime_type"};
    public static final String[] PIPE_COLUMNS = {"_display_name", "mime_type", "flags"};

    public final Context context;
    public final Uri uri;
    /** Opens the stream of the descriptor (AssetFileDescriptor -> InputStream). */
    public final ErrorCallback opener;
    public final RequestState request;
    public final AtomicReference streamRef = new AtomicReference();
    public final Options options;
    public volatile AssetFileDescriptor descriptor;
    /** The provider's declared length, or -1 (AssetFileDescriptor.UNKNOWN_LENGTH). */
    public volatile long declaredLength = -1L;
    public volatile boolean closed;

    /** probe: whether the request is still wanted (Boolean.TRUE = go on); null: always. */
    public Document(Context context, Uri uri, Task probe) {
        this.context = context;
        this.uri = uri;
        this.opener = new ValueMapper((byte) 0);
        this.request = new RequestState(true, probe != null ? probe : new DefaultLocalValue((byte) 7));
        // The copy buffer holds the document's plain bytes: it is wiped after each chunk.
        this.options = new Options(true);
    }

    public static final class Options {
        public final boolean wipe;

        public Options(boolean wipe) {
            this.wipe = wipe;
        }
    }

    /** Called by the open step before it opens anything: a closed document opens nothing. */
    public final void checkOpen() throws IOException {
        if (this.closed) {
            throw new CancelledException();
        }
    }

    /** Reads into buffer from offset to its end; -1 at the end, where the stream and descriptor are released. */
    public final int read(byte[] buffer, int offset) throws IOException {
        InputStream stream = (InputStream) this.streamRef.get();
        if (stream == null) {
            throw new IllegalStateException("Required value was null.");
        }
        int count = stream.read(buffer, offset, buffer.length - offset);
        if (count < 0) {
            release();
        }
        return count;
    }

    /**
     * Copies the opened document through write(buffer, count) chunk by chunk and returns the bytes
     * copied. More than maxBytes (declared or read) fails with tooLargeRes. progress(copied,
     * declaredLength) is called each time at least progressStep more bytes are copied, and at the
     * end.
     */
    public final long copyLimited(byte[] buffer, long maxBytes, int tooLargeRes, long progressStep, Function2 write, Function2 progress) throws Exception {
        if (this.declaredLength > maxBytes) {
            throw new UserFacingException(tooLargeRes);
        }
        long total = 0L;
        long reported = 0L;
        while (true) {
            int count = ((Integer) this.request.execute(() -> {
                try {
                    return Integer.valueOf(read(buffer, 0));
                } catch (IOException e) {
                    throw RequestState.sneakyThrow(e);
                }
            })).intValue();
            if (count < 0) {
                break;
            }
            total += count;
            if (total > maxBytes) {
                throw new UserFacingException(tooLargeRes);
            }
            try {
                write.invoke(buffer, Integer.valueOf(count));
            } finally {
                if (this.options.wipe) {
                    Arrays.fill(buffer, 0, count, (byte) 0);
                }
            }
            if (progress != null && total - reported >= progressStep) {
                reported = total;
                progress.invoke(Long.valueOf(total), Long.valueOf(this.declaredLength));
            }
        }
        if (progress != null && reported != total) {
            progress.invoke(Long.valueOf(total), Long.valueOf(this.declaredLength));
        }
        return total;
    }

    public final long copyTo(byte[] buffer, long maxBytes, int tooLargeRes, long progressStep, Function2 write, Function2 progress) throws Exception {
        return copyLimited(buffer, maxBytes, tooLargeRes, progressStep, write, progress);
    }

    /** Releases the stream and the descriptor on the request's clean-up thread, so a hung provider never blocks. */
    public final void close() {
        this.closed = true;
        this.request.finish((Task) () -> {
            release();
            return kotlin.Unit.INSTANCE;
        });
    }

    private void release() {
        InputStream stream = (InputStream) this.streamRef.getAndSet(null);
        AssetFileDescriptor afd = this.descriptor;
        this.descriptor = null;
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
        try {
            if (afd != null) {
                afd.close();
            }
        } catch (IOException ignored) {
        }
    }
}
