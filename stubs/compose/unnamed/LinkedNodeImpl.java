package unnamed;

/** Stand-in for the node a LinkedNode is bound to (the older form of RequesterNode): its key, link and value. */
public final class LinkedNodeImpl extends EventTarget {
    public Object key;
    public LinkedNode link;
    public boolean attached;
    public Object pendingKey;

    public LinkedNodeImpl(Object key, LinkedNode link) {
        this.key = key;
        this.link = link;
    }

    /** The node's value: the pending one, else the node itself. */
    public final Object computeSize() {
        return pendingKey != null ? pendingKey : this;
    }
}
