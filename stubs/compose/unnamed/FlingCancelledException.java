package unnamed;

/** Thrown when a fling's scroll is asked for after the fling ended (tag 0). */
public final class FlingCancelledException extends java.util.concurrent.CancellationException {
    public final byte tag;

    public FlingCancelledException(String message, byte tag) {
        super(message);
        this.tag = tag;
    }
}
