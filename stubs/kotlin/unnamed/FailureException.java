package unnamed;

/** Stands in for the unchecked exception an outlined failure helper throws with its message. */
public final class FailureException extends RuntimeException {
    public FailureException(String message) {
        super(message);
    }
}
