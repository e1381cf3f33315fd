package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The one capture in progress (CaptureManager.currentCapture): its id (the last path segment of
 * content://<pkg>.capture/<id>), sink, lease on the volume and paths. Counters and flags are
 * read and changed under CaptureManager's monitor.
 */
public final class CaptureCallback2 {
    public final String id;
    public final CaptureMode mode;
    public final CaptureKind kind;
    public final CaptureSink sink;
    public final RawEntry entry;
    public final String path;
    public final String partialName;
    public final long expiry;
    public final Context context;
    public final SuspendFunction2 callback;
    public final ArrayList outputFlags = new ArrayList();
    public CaptureStatus status = CaptureStatus.Preparing;
    /** Provider descriptors opened and not yet released. */
    public int pending;
    /** Provider opens so far; at most four are allowed. */
    public int attempts;
    public boolean stopped;
    public boolean closed;

    public CaptureCallback2(String id, CaptureMode mode, CaptureSink sink, RawEntry entry, String path, String partialName, long expiry, Context context, SuspendFunction2 callback) {
        this.id = id;
        this.mode = mode;
        this.kind = sink instanceof ClosedState ? CaptureKind.Photo : CaptureKind.Video;
        this.sink = sink;
        this.entry = entry;
        this.path = path;
        this.partialName = partialName;
        this.expiry = expiry;
        this.context = context;
        this.callback = callback;
    }

    public final ChunkedBuffer buffer() {
        return ((ClosedState) this.sink).buffer;
    }

    /** Creates and opens the partial video file in the volume; a photo keeps its bytes in memory until it is saved. */
    public final void open() {
        if (this.sink instanceof OpenState) {
            ((OpenState) this.sink).handle.open();
        }
    }
}
