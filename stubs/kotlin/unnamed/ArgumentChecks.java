package unnamed;

/**
 * Stand-in for the failures of Kotlin's require() and when-without-else under an invented name.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failNoBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
