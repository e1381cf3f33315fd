package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlinx.coroutines' coroutineScope { } under an invented name: runs the suspending
 * block in a child scope and returns when it and its children are done. Hands on to
 * kotlinx-coroutines.
 */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static Object runScoped(Function2 block, Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static Object runInScope(Function2 block, Continuation continuation) {
        return runScoped(block, continuation);
    }
}
