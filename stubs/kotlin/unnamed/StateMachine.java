package unnamed;

import java.util.List;

/**
 * Stand-in for the suspend functions (kotlin-stdlib state machines under an invented name) whose
 * frames are ContinuationState, ResumeContinuation and ResumeContinuation2: re-entered with a
 * resumed frame, each step completes with the value the frame was resumed with.
 */
public class StateMachine {
    public Object runAt(int step, ContinuationState state) {
        state.label &= Integer.MAX_VALUE;
        return state.result;
    }

    public Object continueWith(long offset, boolean done, ResumeContinuation frame) {
        frame.labelBits &= Integer.MAX_VALUE;
        frame.offset = offset;
        frame.done = done;
        return frame.result;
    }

    public Object execute(List input, int count, ListNode node, ResumeContinuation2 frame) {
        frame.label &= Integer.MAX_VALUE;
        return frame.result;
    }
}
