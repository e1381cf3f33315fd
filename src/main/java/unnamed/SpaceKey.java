/*
 * Key that creates a SpaceNode holding one transform, or copies the transform into an existing
 * node so the node can be reused.
 */
package unnamed;

final class SpaceKey extends EventBase {
    public final EntryTransform space;

    public SpaceKey(EntryTransform space) {
        this.space = space;
    }

    @Override
    public EventTarget createNode() {
        SpaceNode node = new SpaceNode();
        node.space = space;
        return node;
    }

    @Override
    public void copyTo(EventTarget node) {
        ((SpaceNode) node).space = space;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SpaceKey)) return false;
        SpaceKey other = (SpaceKey) object;
        // Equality is by reference to the same transform object, while hashCode uses the
        // transform's own hash; equal keys therefore always share a hash, and space must be
        // non-null for hashCode.
        return space == other.space;
    }

    @Override
    public int hashCode() {
        return space.hashCode();
    }
}
