package unnamed;

/** Stand-in for the alignment a spacedBy arrangement places its children by (tag 1: start). */
public final class PaddingStrategy {
    public final byte tag;

    public PaddingStrategy(byte tag) {
        this.tag = tag;
    }
}
