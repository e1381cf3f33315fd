// Stands in for CameraX's PendingRecording: a recording set up on a VideoCaptureUseCase and an
// output, started with an executor and a listener of VideoRecordEvents.
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class PendingRecording {
    public final Context context;
    public final VideoCaptureUseCase videoCapture;
    public final RecordingOutput output;
    public boolean audioEnabled;

    public PendingRecording(Context context, VideoCaptureUseCase videoCapture, RecordingOutput output) {
        this.context = context;
        this.videoCapture = videoCapture;
        this.output = output;
    }

    /** withAudioEnabled(): needs the RECORD_AUDIO permission. */
    public static void begin(PendingRecording recording) {
        // This returns nothing, while withAudioEnabled hands the PendingRecording back for
        // chaining.
        if (recording.context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
        }
        recording.audioEnabled = true;
    }

    /**
     * Unlike CameraX's start, this does not reject a null executor or listener.
     */
    public final VideoController startRecording(Executor executor, Consumer listener) {
        synchronized (this.videoCapture) {
            if (this.videoCapture.active != null && !this.videoCapture.active.finished) {
                throw new IllegalStateException("A recording is already in progress. Previous recordings must be stopped before a new recording can be started.");
            }
            VideoController controller = new VideoController(this, executor, listener);
            this.videoCapture.active = controller;
            controller.begin();
            return controller;
        }
    }
}
