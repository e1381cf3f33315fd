package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stands in for AccessibilityNodeInfoCompat's API 34 helper. */
public final class ScrollDirectionHelper {
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
