package unnamed;

/** Stand-in for Compose foundation's Selection: its two ends and whether start comes after end (flipped). */
public final class ComposeLambda {
    public final TextPosition left;
    public final TextPosition right;
    public final boolean flipped;

    public ComposeLambda(TextPosition left, TextPosition right, boolean flipped) {
        this.left = left;
        this.right = right;
        this.flipped = flipped;
    }

    /** copy$default: mask bit 1 keeps left, bit 2 keeps right. */
    public static ComposeLambda copyWith(ComposeLambda run, TextPosition left, TextPosition right, boolean flipped, int defaults) {
        return new ComposeLambda((defaults & 1) != 0 ? run.left : left, (defaults & 2) != 0 ? run.right : right, flipped);
    }
}
