package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's Function0 under one of its invented names (c81, Producer are others): a
 * function of no arguments, handed to kotlin-stdlib and kotlinx-coroutines as it is.
 */
public interface Task extends Function0 {
    @Override
    Object invoke();
}
