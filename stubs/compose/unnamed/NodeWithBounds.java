package unnamed;

import android.graphics.Rect;

/** Stands in for Compose's SemanticsNodeWithAdjustedBounds: a semantics node and its bounds. */
public final class NodeWithBounds {
    public final SemanticsEntry node;
    public final Rect bounds;

    public NodeWithBounds(SemanticsEntry node, Rect bounds) {
        this.node = node;
        this.bounds = bounds;
    }
}
