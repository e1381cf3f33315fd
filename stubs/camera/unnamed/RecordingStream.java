// Stands in for CameraX's AudioStreamImpl: its AudioRecord, started/released flags and callbacks.
package unnamed;

import android.media.AudioRecord;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordingStream {
    public final AudioRecord audioRecord;
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public StreamCallback streamCallback;
    public Executor callbackExecutor;
    public RecordingCallbackImpl recordingCallback;

    public RecordingStream(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    public final void checkNotReleased() {
        if (this.released.get()) {
            throw new IllegalStateException("AudioStream has been released.");
        }
    }
}
