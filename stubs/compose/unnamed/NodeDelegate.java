package unnamed;

/** Stand-in for a holder of an existing Modifier.Node that an element hands out instead of making one. */
public final class NodeDelegate {
    public final EventTarget node;

    public NodeDelegate(EventTarget node) {
        this.node = node;
    }
}
