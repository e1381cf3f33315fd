package unnamed;

/** Stand-in for Compose runtime's outlined failure for a value that should not be there. */
public final class StateErrors {
    public static void reportUnexpected() {
        throw new IllegalStateException("Unexpected value");
    }
}
