/*
 * Element that wraps an EntryTransform: getDescriptor applies it to fresh NodeProperties marked
 * not merged and treated as a group, and createNode builds a ScopeNode with the same two flags.
 */
package unnamed;

public final class ScopeHolder extends EventBase implements TypedSource {
    public final EntryTransform transform;

    @Override
    public final NodeProperties getDescriptor() {
        NodeProperties info = new NodeProperties();
        info.merged = false;
        info.treatAsGroup = true;
        this.transform.invoke(info);
        return info;
    }

    @Override
    public final EventTarget createNode() {
        return new ScopeNode(false, true, this.transform);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof ScopeHolder && this.transform == ((ScopeHolder)other).transform;
    }

    @Override
    public final int hashCode() {
        return this.transform.hashCode();
    }

    /**
     * Updating an existing node only swaps the transform; equality and hashing likewise depend on
     * the transform instance alone.
     */
    @Override
    public final void copyInto(EventTarget entity) {
        ScopeNode node = (ScopeNode)entity;
        node.entryTransform = this.transform;
    }

    public ScopeHolder(EntryTransform transform) {
        super();
        this.transform = transform;
    }
}
