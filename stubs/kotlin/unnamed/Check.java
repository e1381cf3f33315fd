package unnamed;

/**
 * Stand-in for the failure of Kotlin's check() under an invented name.
 */
public final class Check {
    private Check() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
