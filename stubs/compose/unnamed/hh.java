package unnamed;

/** Stand-in under an obfuscated name: a holder whose Y holds the Counter of pending work. */
public final class hh {
    public Object Y;
    /** As a draw context (MultiModeFunction): the size drawn in and the canvas drawn on. */
    public long size;
    public u20 canvas;

    public long G() {
        return size;
    }

    public u20 B() {
        return canvas;
    }
}
