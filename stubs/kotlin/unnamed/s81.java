package unnamed;

/**
 * Stand-in for Kotlin's Function2 under its obfuscated name; f() is its invoke().
 */
public interface s81 extends BinaryFunction {
    Object f(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return f(first, second);
    }
}
