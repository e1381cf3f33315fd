package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Stands in for androidx.core.view.WindowInsetsCompat.Impl: the platform insets behind a compat wrapper. */
public abstract class WindowInsetsCompatBase {
    public final InsetsWrapper host;
    public final WindowInsets platformInsets;

    public WindowInsetsCompatBase(InsetsWrapper host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public WindowInsetsCompatBase(InsetsWrapper host, WindowInsetsCompatBase other) {
        this(host, new WindowInsets(other.platformInsets));
    }

    public abstract InsetsValues getInsets(int typeMask);

    public abstract InsetsValues getInsetsIgnoringVisibility(int typeMask);

    public abstract void setRootView(View view);

    public abstract boolean isVisible(int typeMask);
}
