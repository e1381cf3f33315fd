// Stands in for CameraX's AudioStreamImpl recording callback: reports silencing of its AudioRecord.
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import java.util.List;

public final class RecordingCallbackImpl extends AudioManager.AudioRecordingCallback {
    public final RecordingStream stream;

    public RecordingCallbackImpl(RecordingStream stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        RecordingStream s = this.stream;
        if (s.streamCallback == null || s.callbackExecutor == null) {
            return;
        }
        for (AudioRecordingConfiguration config : configs) {
            if (config.getClientAudioSessionId() == s.audioRecord.getAudioSessionId()) {
                boolean silenced = config.isClientSilenced();
                StreamCallback cb = s.streamCallback;
                // This reports on every callback; CameraX's AudioStreamImpl reports only when the
                // silenced state changes.
                s.callbackExecutor.execute(() -> cb.onSilenceStateChanged(silenced));
                return;
            }
        }
    }
}
