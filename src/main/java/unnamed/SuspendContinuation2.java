/*
 * Continuation frame for CaptureRunner.capture. invokeSuspend records the resumed value, sets the
 * sign bit of label and calls capture again with this frame, whose fields keep state between
 * resumptions.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation2 extends ContinuationBase {

    public Object result;
    public int label;
    public int count;
    public MainCaptureParams callback;
    public List items;
    public int startIndex;
    public final CaptureRunner owner;

    public SuspendContinuation2(CaptureRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.capture(null, 0, 0, 0, null, this);
    }
}
