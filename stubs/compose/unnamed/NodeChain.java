package unnamed;

/** Stands in for Compose's NodeChain: the head and tail of a layout node's modifier nodes. */
public final class NodeChain {
    public final TailNode tail = new TailNode();
    public EventTarget head = tail;
}
