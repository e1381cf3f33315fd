/*
 * Holds the saved state of a suspended StateMachine call: on resume it stores the incoming result,
 * sets the sign bit of label and re-enters owner.runAt(0, this).
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateMachine owner;
    public AutoCloseable resource;
    public int savedInt;

    public ContinuationState(StateMachine continuation, ContinuationImpl at) {
        super(at);
        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.runAt(0, this);
    }
}
