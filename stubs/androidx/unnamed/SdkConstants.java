package unnamed;

import android.os.Build;

/** Stands in for androidx.core.os.BuildCompat's levels: the major level, and the full level (major * 100000 + minor). */
public final class SdkConstants {
    public static final int level = Build.VERSION.SDK_INT;
    public static final int full = fullLevel();

    public static int fullLevel() {
        try {
            return Build.VERSION.class.getField("SDK_INT_FULL").getInt(null);
        } catch (ReflectiveOperationException e) {
            return Build.VERSION.SDK_INT * 100000;
        }
    }
}
