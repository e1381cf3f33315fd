package unnamed;

/**
 * Stand-in for Kotlin's Function1 under its obfuscated name; h() is its invoke().
 */
public interface e81 extends EntryTransform {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
