package unnamed;

/**
 * Stand-in for an obfuscated suspend function (a kotlin-stdlib state machine) whose frame is
 * RetryContinuation: re-entered with the frame, it completes with the value it was resumed with.
 */
public class p9 {
    public Object e(RetryContinuation frame) {
        frame.label &= Integer.MAX_VALUE;
        return frame.result;
    }
}
