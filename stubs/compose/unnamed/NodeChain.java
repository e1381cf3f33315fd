package unnamed;

/** Stands in for Compose's NodeChain: the head and tail of a layout node's modifier nodes. */
public final class NodeChain {
    public final TailNode tail = new TailNode();
    public EventTarget head = tail;

    /** Tells an attached node that the locals it reads changed (an observer node reads again). */
    public static void invalidateNode(EventTarget node) {
        if (node instanceof StateSource) {
            ((StateSource) node).update();
        }
    }

    /** The first node from the head whose kinds hold one of mask's bits, or null. */
    public final EventTarget headOf(int mask) {
        for (EventTarget node = head; node != null; node = node.next != null ? node.next : node.nextNode) {
            if ((node.kindMask & mask) != 0) {
                return node;
            }
        }
        return null;
    }

    /** Whether a node of one of mask's kinds is in the chain. */
    public final boolean has(int mask) {
        return headOf(mask) != null;
    }
}
