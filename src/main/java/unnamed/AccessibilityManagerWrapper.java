/*
 * Holds the platform accessibility manager, looked up once from the given context's system
 * services at construction, for use as an accessibility host.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerWrapper implements AccessibilityHost {
    public final AccessibilityManager accessibilityManager;

    public AccessibilityManagerWrapper(Context context) {
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
