package unnamed;

/**
 * Stand-in for a suspend function (kotlin-stdlib state machine under an invented name) whose frame
 * is SuspendInvoker: re-entered with the frame, it completes with the value it was resumed with.
 */
public class ResumeOwner {
    public Object resume(long timeout, ContinuationState state, SuspendInvoker frame) {
        frame.suspendFlags &= Integer.MAX_VALUE;
        return frame.pendingResult;
    }
}
