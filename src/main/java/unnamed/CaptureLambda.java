package unnamed;

import kotlin.Unit;

import android.os.SystemClock;

import com.valsara.android.CaptureActivity;

/**
 * The capture screen's small functions, picked by tag: 0 the window content, 1 the recording
 * clock (every second, stops at the deadline), 2 the outcome of a capture without a recording,
 * 3 device video preparation (on CaptureManager's executor), 4 take a secure photo, 5 stop the
 * recording, 6 audio switch, 7 flash button (cycles the mode, then shows its label).
 */
public final class CaptureLambda implements SuspendFunction2, Runnable, Task, EntryTransform {
    public final CaptureActivity activity;
    public final Object target;
    public final byte tag;

    public CaptureLambda(CaptureActivity activity, Object target, byte tag) {
        this.activity = activity;
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        CaptureActivity activity = this.activity;
        if (this.tag == 0) {
            activity.Content((ChangedContext) first, ((Number) second).intValue());
            return Unit.INSTANCE;
        }
        CaptureCallback2 capture = (CaptureCallback2) first;
        if (activity.session == capture) {
            activity.session = null;
        }
        if (CaptureManager.INSTANCE.getCleanupState(activity.getApplicationContext()) != null && second instanceof IdleState) {
            activity.setScreen(CaptureLaunchMode.Chooser);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        CaptureActivity activity = this.activity;
        if (this.tag == 1) {
            VideoControllerHolder holder = activity.activeRecording;
            if (holder == null || activity.getRecordState() == RecordState.Idle) {
                return;
            }
            if (activity.getRecordState() == RecordState.Starting) {
                activity.setRecordState(RecordState.Recording);
            }
            long now = SystemClock.elapsedRealtime();
            activity.pausedNanos.set(Math.max(0L, (activity.lastTickNanos - now + 999L) / 1000L));
            activity.recordedNanos.addAndGet(1000000000L);
            activity.clock.setValue(activity.pausedNanos.get());
            if (now >= activity.lastTickNanos) {
                activity.stopRecording(false);
                return;
            }
            activity.mainHandler.postDelayed(this, 1000L);
            return;
        }
        CaptureCallback2 capture = (CaptureCallback2) this.target;
        Object result;
        try {
            capture.open();
            result = Unit.INSTANCE;
        } catch (Throwable thrown) {
            result = kotlin.ResultKt.createFailure(thrown);
        }
        activity.mainHandler.post(new DispatchRunnable(activity, capture, result, (byte) 9));
    }

    @Override
    public final Object invoke() {
        if (this.tag == 4) {
            this.activity.takeSecurePhoto();
        } else if (this.tag == 7) {
            ((Task) this.target).invoke();
            this.activity.flashLabel.setValue(CaptureActivity.flashLabels.get(this.activity.flashMode.get()));
        } else {
            this.activity.stopRecording(false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        // A button's click arrives here too (the value is null): only tag 6 takes a value.
        if (this.tag != 6) {
            return invoke();
        }
        this.activity.setAudioEnabled((Boolean) value);
        return Unit.INSTANCE;
    }
}
