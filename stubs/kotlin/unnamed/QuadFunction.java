package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * Stand-in for Kotlin's Function4 under an invented name; apply() is its invoke().
 */
public interface QuadFunction extends Function4 {
    Object apply(Object first, Object second, Object third, Object fourth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return apply(first, second, third, fourth);
    }
}
