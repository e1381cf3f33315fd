package unnamed;

/** Stand-in for Compose UI's semantics modifier node: the block that writes the semantics and its merge flags. */
public final class ScopeNode extends EventTarget {
    public boolean mergeDescendants;
    public boolean treatAsGroup;
    public EntryTransform entryTransform;
    public EntryTransform scope;

    public ScopeNode() {
    }

    public ScopeNode(boolean mergeDescendants, boolean treatAsGroup, EntryTransform entryTransform) {
        this.mergeDescendants = mergeDescendants;
        this.treatAsGroup = treatAsGroup;
        this.entryTransform = entryTransform;
    }
}
