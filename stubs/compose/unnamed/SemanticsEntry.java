package unnamed;

/** Stands in for Compose's SemanticsNode: the layout node it belongs to. */
public final class SemanticsEntry {
    public final LayoutNodeKey layoutNode;

    public SemanticsEntry(LayoutNodeKey layoutNode) {
        this.layoutNode = layoutNode;
    }
}
