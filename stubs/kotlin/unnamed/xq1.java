package unnamed;

/**
 * Stand-in for the failures of Kotlin's require() and check() under an obfuscated name: f fails an
 * argument requirement, t fails a state check.
 */
public final class xq1 {
    private xq1() {
    }

    public static void f(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void t(String message) {
        throw new IllegalStateException(message);
    }
}
