/*
 * Node element whose createNode returns the delegate's existing node instead of building a new
 * one. equals holds only for the same instance, while hashCode comes from the delegate's node.
 */
package unnamed;

public final class NodeAdapter extends EventBase {
    public final NodeDelegate delegate;

    public NodeAdapter(NodeDelegate nodeDelegate) {
        this.delegate = nodeDelegate;
    }

    @Override
    public final EventTarget createNode() {
        return this.delegate.node;
    }

    @Override
    public final void updateNode(EventTarget node) {
        NodeRef nodeRef = (NodeRef) node;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return this.delegate.node.hashCode();
    }
}
