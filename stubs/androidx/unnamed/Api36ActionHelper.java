package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stands in for AccessibilityNodeInfoCompat's API 36 helper: the platform action with id 16908383. */
public final class Api36ActionHelper {
    public static AccessibilityNodeInfo.AccessibilityAction newAction() {
        return new AccessibilityNodeInfo.AccessibilityAction(16908383, null);
    }
}
