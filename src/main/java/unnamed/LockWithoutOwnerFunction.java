/*
 * Function reference that locks a Mutex without an owner token, suspending the caller while the
 * lock is held elsewhere.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class LockWithoutOwnerFunction extends FunctionReferenceBase implements SuspendFunction2 {
    public static final LockWithoutOwnerFunction INSTANCE = new LockWithoutOwnerFunction(2, ComposeUtils.class, "lockWithoutOwner",
            "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);

    @Override
    public final Object invoke(final Object mutex, final Object continuation) {
        final Object lockWithoutOwner = ((kotlinx.coroutines.sync.Mutex) mutex).lock(null, (Continuation) continuation);
        // The suspension marker must be passed back so the coroutine machinery resumes the caller
        // later; a lock taken at once yields Unit.
        if (lockWithoutOwner == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return lockWithoutOwner;
        }
        return Unit.INSTANCE;
    }

    public LockWithoutOwnerFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
