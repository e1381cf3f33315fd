package unnamed;

/** Stand-in for Compose UI's a horizontal Arrangement of a Row; kept for the layout, not used to place. */
public final class RowArrangement {
    public final byte kind;

    public RowArrangement(byte kind) {
        this.kind = kind;
    }
}
