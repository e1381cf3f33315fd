package unnamed;

/** Stand-in for the node a NodeRequester is bound to: its key, requester and value. */
public final class RequesterNode extends ElementNode {
    public Object key;
    public NodeRequester requester;
    public boolean attached;
    public Object cachedValue;

    public RequesterNode(Object key, NodeRequester requester) {
        this.key = key;
        this.requester = requester;
    }

    /** The node's value: the cached one, else the node itself. */
    public final Object currentValue() {
        return cachedValue != null ? cachedValue : this;
    }
}
