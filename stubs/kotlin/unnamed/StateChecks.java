package unnamed;

/**
 * Stand-in for the failure of Kotlin's check() under an invented name; R8 merged it with
 * other classes, whose instances carry a tag.
 */
public final class StateChecks {
    public final byte kind;

    public StateChecks(byte kind) {
        this.kind = kind;
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
