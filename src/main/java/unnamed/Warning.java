package unnamed;

/** Kotlin's error(): a state the code cannot go on from, as IllegalStateException. */
public final class Warning {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
