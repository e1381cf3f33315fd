// Stands in for CameraX's VideoEncoderSession: state, an unboxed enum (1 not initialized, 2 initializing, 3 pending
// release, 4 ready, 5 released), its surface request, futures for release and the executors it runs on.
package unnamed;

import java.util.concurrent.Executor;

public final class EncoderSession {
    public final EncoderProvider encoderProvider;
    public final SerialExecutor sequentialExecutor;
    public final Executor executor;
    public int state = 1;
    public SurfaceRequestInfo surfaceRequest;
    public FutureCompleter releasedCompleter;
    public FutureCompleter readyToReleaseCompleter;
    public CompleterFuture releasedFuture;
    public CompleterFuture readyToReleaseFuture;

    public EncoderSession(EncoderProvider encoderProvider, SerialExecutor sequentialExecutor, Executor executor) {
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
        this.encoderProvider = encoderProvider;
    }

    @Override
    public String toString() {
        return "VideoEncoderSession@" + Integer.toHexString(hashCode());
    }
}
