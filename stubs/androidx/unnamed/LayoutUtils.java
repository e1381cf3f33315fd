package unnamed;

import android.os.Build;

/** Stands in for an appcompat layout helper whose class initialization reads the platform level. */
public final class LayoutUtils {
    public static final int level = Build.VERSION.SDK_INT;
}
