package unnamed;

import java.util.List;

/**
 * Stand-in for a suspend function (kotlin-stdlib state machine under an invented name) whose frame
 * is SuspendContinuation4: re-entered with the frame, it completes with the value it was resumed with.
 */
public class ItemFlow {
    public Object resume(List items, long timestamp, int index, MainCaptureParams cursor, SuspendContinuation4 frame) {
        frame.labelBits &= Integer.MAX_VALUE;
        return frame.result;
    }
}
