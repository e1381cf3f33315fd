/*
 * Single-method contract for suspending processing of one argument with a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingHandler {
    Object process(SuspendArgument suspendArgument, Continuation continuation);
}
