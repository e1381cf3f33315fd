/*
 * Continuation that re-enters a ResumeOwner call after suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvoker extends ContinuationImpl {
    public int suspendFlags;
    public Object pendingResult;
    public ContinuationState continuationState;
    public final ResumeOwner owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        // Setting the sign bit marks the state as resumed before resume is re-entered with this
        // continuation, whose pendingResult holds the result.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.resume(0L, null, this);
    }

    public SuspendInvoker(ResumeOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }
}
