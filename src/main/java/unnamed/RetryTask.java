/*
 * Acts on the capture held by CaptureManager when the user answers a failed save. The
 * constructor's argument order picks the action: finish the capture again, or cancel it. Either
 * action runs only if the current capture's path still equals the given path.
 */
package unnamed;

import kotlin.Unit;

import com.valsara.android.CaptureActivity;

/** The failed-save actions: (activity, path) saves the capture at path again, (path, activity) discards it. */
public final class RetryTask implements Task {
    public final CaptureActivity activity;
    public final String path;
    public final boolean retry;

    public RetryTask(CaptureActivity activity, String path) {
        this.activity = activity;
        this.path = path;
        this.retry = true;
    }

    public RetryTask(String path, CaptureActivity activity) {
        this.activity = activity;
        this.path = path;
        this.retry = false;
    }

    @Override
    public final Object invoke() {
        CaptureManager manager = CaptureManager.INSTANCE;
        CaptureCallback2 capture;
        // The manager's lock is held only to read currentCapture, not while the chosen action
        // runs.
        synchronized (manager) {
            capture = CaptureManager.currentCapture;
        }
        // A capture that has changed or ended since the prompt is left alone.
        if (capture != null && capture.path.equals(this.path)) {
            if (this.retry) {
                manager.finishCapture(this.activity.getApplicationContext(), capture);
            } else {
                manager.cancelCapture(capture);
            }
        }
        return Unit.INSTANCE;
    }
}
