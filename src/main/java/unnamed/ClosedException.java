package unnamed;

/** The capture has no sink to serve a descriptor from. */
public final class ClosedException extends IllegalStateException {
}
