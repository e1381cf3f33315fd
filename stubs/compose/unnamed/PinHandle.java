package unnamed;

/** Stand-in for Compose's PinnableContainer and its pinned handle: a count of pins held. */
public final class PinHandle {
    public int pins;

    public final synchronized void pin() {
        this.pins++;
    }

    public final synchronized void release() {
        if (this.pins > 0) {
            this.pins--;
        }
    }
}
