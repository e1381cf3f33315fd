package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stands in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat: the platform node and its parent's virtual id. */
public final class ActionNames {
    public final AccessibilityNodeInfo info;
    public int parentIndex = -1;

    public ActionNames(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
