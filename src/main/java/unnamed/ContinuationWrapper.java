/*
 * Resumes a suspended SuspendingCall. When the coroutine runtime calls invokeSuspend with a
 * result, the value is stored in pendingResult and the sign bit is set in stateFlags. The owner's
 * invokeSuspend is then re-entered with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationImpl {
    public final SuspendingCall owner;
    public Object pendingResult;
    public int stateFlags;

    public ContinuationWrapper(SuspendingCall owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        pendingResult = value;
        // Sign bit marks the call as being resumed.
        stateFlags |= 0x80000000;
        return owner.invokeSuspend(null, this);
    }
}
