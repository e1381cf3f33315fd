package unnamed;

/**
 * Stand-in for the failure of Kotlin's require() under an invented name.
 */
public final class RequirementFailures {
    private RequirementFailures() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
