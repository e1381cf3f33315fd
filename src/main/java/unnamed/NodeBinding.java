/*
 * Describes a RequesterNode bound to one NodeRequester, and equality uses the identity of that
 * requester, so two bindings for the same requester compare equal. createNode builds a fresh node,
 * while updateNode moves an existing node to this binding's requester and, if the node is
 * attached, registers it there.
 */
package unnamed;

final class NodeBinding extends EventBase {
    public final NodeRequester node;

    public NodeBinding(NodeRequester node) {
        this.node = node;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof NodeBinding)) {
            return false;
        }
        return ((NodeBinding) other).node == this.node;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, since bindings with the same requester share the same node hash plus
        // the NodeKeys.DEFAULT term.
        return this.node.hashCode() + ((NodeKeys.DEFAULT.hashCode() + 0) * 31);
    }

    @Override
    public final ElementNode createNode() {
        return new RequesterNode(NodeKeys.DEFAULT, this.node);
    }

    @Override
    public final void updateNode(EventTarget nodeToUpdate) {
        RequesterNode foldedData = (RequesterNode) nodeToUpdate;
        foldedData.key = NodeKeys.DEFAULT;
        NodeRequester oldNode = foldedData.requester;
        NodeRequester owner = this.node;
        // The old requester is cleared only if it still points at this node, so a requester
        // already bound to another node is left alone.
        if (oldNode.attachedNode == foldedData) {
            oldNode.attachedNode = null;
        }
        if (owner != oldNode) {
            foldedData.requester = owner;
            oldNode = owner;
        }
        // When attached, the current requester takes this node, pending and cached values are
        // cleared, the action becomes NodeTask code 11, and attachedValue is read from
        // currentValue after cachedValue has been reset.
        if (foldedData.attached) {
            oldNode.attachedNode = foldedData;
            oldNode.pendingValue = null;
            foldedData.cachedValue = null;
            oldNode.action = new NodeTask(foldedData, (byte) 11);
            oldNode.attachedValue = foldedData.currentValue();
        }
    }
}
