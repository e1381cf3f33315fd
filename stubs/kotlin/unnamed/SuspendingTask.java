package unnamed;

/**
 * Stand-in for a suspend function (kotlin-stdlib state machine under an invented name) whose frame
 * is SuspendContinuation: re-entered with the frame, it completes with the value it was resumed with.
 */
public class SuspendingTask {
    public Object run(SuspendArgument argument, SuspendContinuation frame) {
        frame.label &= Integer.MAX_VALUE;
        return frame.result;
    }
}
