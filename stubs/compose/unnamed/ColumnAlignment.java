package unnamed;

/** Stand-in for Compose UI's a horizontal Alignment of a Column; kept for the layout, not used to place. */
public final class ColumnAlignment {
    public final byte kind;

    public ColumnAlignment(byte kind) {
        this.kind = kind;
    }
}
