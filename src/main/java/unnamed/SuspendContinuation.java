/*
 * Holds the saved state of a suspended SuspendingTask.run call, and on resumption re-enters run
 * with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public SuspendArgument savedOwner;
    public Object savedValue;
    public final SuspendingTask owner;
    public int label;
    public Object result;

    public SuspendContinuation(SuspendingTask task, Continuation continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label as resumed while keeping its lower bits, so the saved
        // step is preserved.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
