package unnamed;

/** Stand-in for Compose's FixedSizeIntrinsicsPlaceable: a placeable of a fixed size, measured from intrinsics (kind: which copy made it). */
public final class FixedSizeItem {
    public final int width;
    public final int height;
    public final byte kind;

    public FixedSizeItem(int width, int height, byte kind) {
        this.width = width;
        this.height = height;
        this.kind = kind;
    }
}
