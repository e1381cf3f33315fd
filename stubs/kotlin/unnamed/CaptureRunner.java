package unnamed;

import java.util.List;

/**
 * Stand-in for a suspend function (kotlin-stdlib state machine under an invented name) whose frame
 * is SuspendContinuation2: re-entered with the frame, it completes with the value it was resumed with.
 */
public class CaptureRunner {
    public Object capture(List items, int startIndex, int count, int flags, MainCaptureParams callback, SuspendContinuation2 frame) {
        frame.label &= Integer.MAX_VALUE;
        return frame.result;
    }
}
