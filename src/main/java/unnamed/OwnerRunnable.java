/*
 * Runs one of three jobs on a CaptureView, chosen by the mode byte: draining its out-of-frame
 * tasks, sending a deferred hover exit, or dispatching its root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class OwnerRunnable implements Runnable {
    public final byte mode;
    public final CaptureView owner;

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                TaskStack stack = this.owner.outOfFrameTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Tasks are taken from the end of the stack, and tasks queued while another
                    // runs are drained too, because emptiness is checked again on each pass.
                    while(!stack.isEmpty()) {
                        ((Task)stack.removeLast()).invoke();
                    }
                }
                finally {
                    Trace.endSection();
                }

                return;
            }
            case 1: {
                // The pending flag is cleared first, so it ends up false even when the stored
                // event fails the check below.
                this.owner.hoverExitPending = false;
                MotionEvent motionEvent = this.owner.lastHoverEvent;
                // Only ACTION_HOVER_EXIT is dispatched; any other stored event is a state failure.
                if(motionEvent.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT) {
                    this.owner.dispatchHoverExit(motionEvent);
                    return;
                }

                StateChecks.failState("The ACTION_HOVER_EXIT event was not cleared.");
                return;
            }
            default: {
                CaptureView.dispatchRoot(this.owner.getRoot());
            }
        }
    }

    public OwnerRunnable(CaptureView owner, byte mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }
}
