/*
 * Continuation frame for StateMachine: resume stores the result, sets the sign bit in labelBits,
 * and re-enters the owner's continueWith with this frame.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationFrame {
    public long offset;
    public boolean done;
    public AutoCloseable closeable;
    public Object result;
    public int labelBits;
    public final StateMachine owner;

    public ResumeContinuation(StateMachine fsm, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.owner = fsm;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.continueWith(
                0L, false, this
        );
    }
}
