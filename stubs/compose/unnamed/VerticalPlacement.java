package unnamed;

/** Stand-in for Compose UI's a vertical Alignment of a Row; kept for the layout, not used to place. */
public final class VerticalPlacement {
    public final byte kind;

    public VerticalPlacement(byte kind) {
        this.kind = kind;
    }
}
