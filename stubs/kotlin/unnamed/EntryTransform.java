package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Kotlin's Function1 under one of its invented names (e81 is another): a one-argument
 * function, so it can be handed to kotlin-stdlib and kotlinx-coroutines as it is.
 */
public interface EntryTransform extends Function1 {
    @Override
    Object invoke(Object value);
}
