package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stands in for an accessibility node info kept for a tracked semantics node. */
public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
