package unnamed;

/** Stand-in for Compose UI's a vertical Alignment of a Row; kept for the layout, not used to place. */
public final class RowAlignment {
    public final byte kind;

    public RowAlignment(byte kind) {
        this.kind = kind;
    }
}
