/*
 * Serves as the continuation frame for the session's process: on resume it stores the incoming
 * result, sets the highest bit of label and calls process again with itself.
 */
package unnamed;

public final class SuspendingContinuation extends SuspendFrame {
    public Object result;
    public SuspendState value;
    public int label;
    public final ContentCaptureSession2 session;

    public SuspendingContinuation(ContentCaptureSession2 session, SuspendFrame frame) {
        super(frame);
        this.session = session;
    }

    @Override
    public final Object invokeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return session.process(this);
    }
}
