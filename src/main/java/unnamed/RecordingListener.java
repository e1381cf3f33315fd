package unnamed;

import com.valsara.android.CaptureActivity;

/**
 * The recorder's events for one secure video recording: the start begins the clock, the end
 * (finalize) closes the recording so the capture can be saved. Events of an older recording are
 * ignored.
 */
public final class RecordingListener implements java.util.function.Consumer {
    public final CaptureActivity activity;
    public final VideoControllerHolder holder;

    public RecordingListener(CaptureActivity activity, VideoControllerHolder holder, byte tag) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void accept(Object event) {
        CaptureActivity activity = this.activity;
        if (activity.activeRecording != this.holder) {
            return;
        }
        int kind = ((VideoRecordEvent) event).kind;
        if (kind == VideoRecordEvent.FINALIZE) {
            activity.closeRecorder();
        } else if (kind == VideoRecordEvent.START && activity.getRecordState() == RecordState.Starting) {
            activity.setRecordState(RecordState.Recording);
        }
    }
}
