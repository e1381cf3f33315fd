package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Compose's accessibility delegate: semantics nodes by id, the two nodes whose info is kept up to date, and scroll axes by view id. The plain renderer reports no semantics nodes. */
public final class AccessibilityTracker {
    public final View view;
    public int firstTrackedId = Integer.MIN_VALUE;
    public NodeInfo firstTrackedInfo;
    public int secondTrackedId = Integer.MIN_VALUE;
    public NodeInfo secondTrackedInfo;
    public final Map<Integer, ScrollAxis> horizontalAxes = new HashMap<>();
    public final Map<Integer, ScrollAxis> verticalAxes = new HashMap<>();
    public final Map<Integer, NodeWithBounds> nodes = new HashMap<>();

    public AccessibilityTracker(View view) {
        this.view = view;
    }

    public final Map<Integer, NodeWithBounds> currentNodes() {
        return nodes;
    }

    /** The root's semantics id stands for the host view itself (View.NO_ID). */
    public final int semanticsIdToViewId(int semanticsId) {
        return semanticsId;
    }

    public final Rect boundsOf(NodeWithBounds node) {
        return new Rect(node.bounds);
    }

    public final void notifySubtreeChanged(LayoutNodeKey layoutNode) {
        view.invalidate();
    }
}
