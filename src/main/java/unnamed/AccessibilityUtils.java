/*
 * Turns a view group's automatic accessibility importance into an explicit setting and then
 * installs the delegate's Y as its accessibility delegate.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.WeakHashMap;

public abstract class AccessibilityUtils {
    public static final int IMPORTANT_FOR_ACCESSIBILITY_AUTO = 0;

    static {
        new WeakHashMap<>();
    }

    public static void applyAccessibilityDelegate(ViewGroup view, AccessibilityDelegate delegate) {
        // Only the auto value 0 becomes 1 (yes), so the view is reported to accessibility
        // services; explicit settings are left as they are.
        if (view.getImportantForAccessibility() == 0) {
            view.setImportantForAccessibility(1);
        }
        view.setAccessibilityDelegate(delegate.Y);
    }
}
