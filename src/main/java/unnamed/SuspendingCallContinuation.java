/*
 * Serves as the continuation frame for the splitter's awaitNext: on resume it stores the incoming
 * value, sets the highest bit of label and calls awaitNext again with itself.
 */
package unnamed;

public final class SuspendingCallContinuation extends SuspendFrame {
    public Object value;
    public int label;
    public final StringSplitter splitter;

    public SuspendingCallContinuation(StringSplitter stringSplitter, SuspendFrame frame) {
        super(frame);
        this.splitter = stringSplitter;
    }

    @Override
    public final Object invokeStep(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return splitter.awaitNext(this);
    }
}
