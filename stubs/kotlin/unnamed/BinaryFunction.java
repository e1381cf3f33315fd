package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Kotlin's Function2 under one of its invented names (s81, TwoArgFunction are
 * others): a two-argument function, handed to kotlin-stdlib and kotlinx-coroutines as it is.
 */
public interface BinaryFunction extends Function2 {
    @Override
    Object invoke(Object first, Object second);
}
