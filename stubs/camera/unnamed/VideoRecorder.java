// Stands in for CameraX's Recorder internals that the encoder code reads: encoder session and
// provider, executors, media spec source, profiles, data-space quirk flag and current encoder config.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class VideoRecorder {
    public EncoderSession encoderSession;
    public final EncoderProvider encoderProvider = new EncoderProvider();
    public final Executor executor;
    public final SerialExecutor sequentialExecutor;
    public final AtomicReference mediaSpecSource = new AtomicReference(new MediaSpecHolder(new VideoSpecSettings()));
    public Object recorderProfiles;
    public boolean dataSpaceQuirkEnabled;
    public EncoderSettings encoderConfig;

    public VideoRecorder(Executor executor) {
        this.executor = executor;
        this.sequentialExecutor = new SerialExecutor(executor);
        this.encoderSession = new EncoderSession(this.encoderProvider, this.sequentialExecutor, executor);
    }

    public final PendingFuture pendingFuture = new PendingFuture();

    public final PendingFuture pendingFuture() {
        return this.pendingFuture;
    }

    public static Object currentValueOf(Object source) {
        return ((AtomicReference) source).get();
    }
}
