package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Stands in for androidx.core.view.WindowInsetsCompat on API 30 and later. */
public final class InsetsWrapper {
    public WindowInsetsCompatBase impl;

    public static InsetsWrapper wrap(View view, WindowInsets insets) {
        InsetsWrapper wrapper = new InsetsWrapper();
        wrapper.impl = new WindowInsetsApi30Compat(wrapper, insets);
        if (view != null && view.isAttachedToWindow()) {
            // Unlike WindowInsetsCompat.toWindowInsetsCompat, root window insets are not copied
            // here.
            wrapper.impl.setRootView(view.getRootView());
        }
        return wrapper;
    }

    public final InsetsValues getInsets(int typeMask) {
        return this.impl.getInsets(typeMask);
    }

    public final boolean isVisible(int typeMask) {
        return this.impl.isVisible(typeMask);
    }
}
