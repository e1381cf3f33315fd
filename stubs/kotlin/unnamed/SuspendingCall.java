package unnamed;

/**
 * Stand-in for a suspend function (kotlin-stdlib state machine under an invented name) whose frame
 * is ContinuationWrapper: re-entered with the frame, it completes with the value it was resumed with.
 */
public class SuspendingCall {
    public Object invokeSuspend(Object argument, ContinuationWrapper frame) {
        frame.stateFlags &= Integer.MAX_VALUE;
        return argument != null ? argument : frame.pendingResult;
    }
}
