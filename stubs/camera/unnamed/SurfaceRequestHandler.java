// Stands in for CameraX's Recorder surface request setup: its recorder (owner, recorder), the
// request and timebase, and retry bookkeeping.
package unnamed;

public final class SurfaceRequestHandler {
    public final Object owner;
    public final Object recorder;
    public Object surfaceRequest;
    public Object timebase;
    public boolean cancelled;
    public int retryCount;

    public SurfaceRequestHandler(VideoRecorder owner) {
        this.owner = owner;
        this.recorder = owner;
    }
}
