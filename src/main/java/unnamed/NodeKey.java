/*
 * Describes a keyed node. createNode builds a KeyedNode from the key, update pushes the key onto
 * an existing node, and equality and hashing depend only on the key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class NodeKey extends EventBase {

    public final KeyValue key;

    public NodeKey(KeyValue key) {
        this.key = key;
    }

    @Override
    public final AttachableNode createNode() {
        return new KeyedNode(this.key, 1, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NodeKey)) {
            return false;
        } else {
            NodeKey that = (NodeKey) other;
            return Intrinsics.areEqual(this.key, that.key);
        }
    }

    @Override
    public final void update(EventTarget node) {
        ((KeyedNode) node).setKey(this.key);
    }

    @Override
    public final int hashCode() {
        KeyValue key = this.key;
        // A null key hashes to 0, which matches equals treating two null keys as equal.
        return key != null ? key.hashCode() : 0;
    }

}
