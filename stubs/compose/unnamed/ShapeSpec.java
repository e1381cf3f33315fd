package unnamed;

/** Stand-in for Compose UI's Shape: the outline a surface is clipped to; kept, not drawn. */
public final class ShapeSpec {
    public final byte kind;

    public ShapeSpec(byte kind) {
        this.kind = kind;
    }
}
