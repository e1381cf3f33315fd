package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A document another app hands over (picker, share, a picked folder's file), read through one
 * RequestState: ModeCallable 3 checks and opens it (streamRef, descriptor, declaredLength) and
 * answers its name, copyTo reads it chunk by chunk (DispatchFunction 18) into a writer, close
 * releases it on another thread. keepGoing answers whether the copy is still wanted.
 */
public final class Document {
    /** Columns asked of a plain content uri, of a document uri, and for a file of a picked folder. */
    public static final String[] NAME_COLUMNS = {"_display_name"};
    public static final String[] DOCUMENT_COLUMNS = {"_display_name", "mime_type"};
    public static final String[] TREE_FILE_COLUMNS = {"_display_name", "mime_type", "flags"};

    public final Context context;
    public final Uri uri;
    public final RequestState reader;
    public final AtomicReference streamRef = new AtomicReference();
    public volatile AssetFileDescriptor descriptor;
    /** The provider's declared length, -1 when unknown. */
    public long declaredLength = -1L;
    /** Set on close: a read still running on an abandoned step zeroes what it read. */
    public volatile boolean wipe;

    public Document(Context context, Uri uri, Task keepGoing) {
        this.context = context;
        this.uri = uri;
        this.reader = new RequestState(true, keepGoing != null ? keepGoing : new DefaultLocalValue((byte) 7));
    }

    /** Throws CancelledException once the document is closed or no longer wanted. */
    public final void checkOpen() {
        if (wipe || !reader.isWanted()) {
            throw RequestState.sneakyThrow(new CancelledException());
        }
    }

    /**
     * Copies the opened document into writer (called with the buffer and a byte count), each
     * chunk once the buffer holds at least fillTarget bytes or the document ended, and reports
     * (bytes copied, declared size or 0) to progress. More than limit bytes fail with
     * tooLargeRes. Answers the number of bytes copied.
     */
    public final long copyTo(byte[] buffer, long limit, int tooLargeRes, long fillTarget, kotlin.jvm.functions.Function2 writer, kotlin.jvm.functions.Function2 progress) {
        try {
            UserFacingException tooLarge = new UserFacingException(tooLargeRes, android.text.format.Formatter.formatShortFileSize(context, limit));
            if (declaredLength > limit) {
                throw tooLarge;
            }
            long size = Math.max(declaredLength, 0L);
            int fill = (int) Math.min((long) buffer.length, Math.max(fillTarget, 1L));
            DispatchFunction read = new DispatchFunction(this, buffer, (byte) 18);
            long total = 0L;
            progress.invoke(Long.valueOf(0L), Long.valueOf(size));
            boolean ended = false;
            while (!ended) {
                int count = 0;
                while (count < fill) {
                    Integer offset = Integer.valueOf(count);
                    int n = ((Number) reader.execute(() -> read.invoke(offset))).intValue();
                    if (n < 0) {
                        ended = true;
                        break;
                    }
                    count += n;
                }
                if (count > 0) {
                    total += count;
                    if (total > limit) {
                        throw tooLarge;
                    }
                    checkOpen();
                    writer.invoke(buffer, Integer.valueOf(count));
                    progress.invoke(Long.valueOf(total), Long.valueOf(Math.max(size, total)));
                }
            }
            return total;
        } catch (Throwable thrown) {
            throw RequestState.sneakyThrow(thrown);
        }
    }

    /** Ends the request; the stream and descriptor are closed on another thread. */
    public final void close() {
        wipe = true;
        reader.cancellationSignal.cancel();
        AssetFileDescriptor held = descriptor;
        reader.finish((Task) () -> {
            Object stream = streamRef.getAndSet(null);
            for (Object open : new Object[]{stream, held}) {
                if (open instanceof Closeable) {
                    try {
                        ((Closeable) open).close();
                    } catch (Exception ignored) {
                        // the copy is over either way
                    }
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
