package unnamed;

/** Stand-in for a two-value Compose UI type printed as "[x, y)" (an index range). */
public final class PairFormatter {
    public final int x;
    public final int y;

    public PairFormatter(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
