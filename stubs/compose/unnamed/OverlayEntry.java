package unnamed;

/** A pending insert of an OverlayBase: value read (key) and the scope that read it (value). */
public final class OverlayEntry implements OverlayOp {
    public final Object key;
    public final Object value;

    public OverlayEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
