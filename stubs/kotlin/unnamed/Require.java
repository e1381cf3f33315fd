package unnamed;

/**
 * Stand-in for the failure of Kotlin's require() under an invented name.
 */
public final class Require {
    private Require() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
