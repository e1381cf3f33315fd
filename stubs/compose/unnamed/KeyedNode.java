package unnamed;

/** Stand-in for a Compose UI node keyed by a value (its key can be set in place). */
public final class KeyedNode extends AttachableNode {
    public KeyValue key;
    public final int mode;
    public Object extra;

    public KeyedNode(KeyValue key, int mode, Object extra) {
        this.key = key;
        this.mode = mode;
        this.extra = extra;
    }

    public final void setKey(KeyValue key) {
        this.key = key;
    }
}
