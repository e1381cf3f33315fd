package unnamed;

/** Stand-in for Compose UI's a horizontal Arrangement of a Row; kept for the layout, not used to place. */
public final class HorizontalSpacing {
    public final byte kind;

    public HorizontalSpacing(byte kind) {
        this.kind = kind;
    }
}
