package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stands in for androidx.core.view.AccessibilityDelegateCompat: delegate is the platform default
 * behaviour, and Y the platform delegate set on views, which hands node info to this class.
 */
public class AccessibilityDelegate {
    public final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate Y = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            AccessibilityDelegate.this.onInitializeAccessibilityNodeInfo(host, new ActionNames(info));
        }
    };

    public void onInitializeAccessibilityNodeInfo(View host, ActionNames info) {
        this.delegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }
}
