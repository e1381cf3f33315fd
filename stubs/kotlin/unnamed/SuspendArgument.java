package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for a Kotlin suspend function of one argument (suspend (T) -> R) under an invented
 * name: compiled, it takes the argument and the continuation.
 */
public interface SuspendArgument extends kotlin.Function {
    Object invoke(Object value, Continuation continuation);
}
