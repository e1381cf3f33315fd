package unnamed;

/** Stand-in for Compose's SelectionHandleInfo under its obfuscated name: which handle, its position, anchor and visibility. */
public final class o73 {
    public final dd1 handle;
    public final long position;
    public final n73 anchor;
    public final boolean visible;

    public o73(dd1 handle, long position, n73 anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
