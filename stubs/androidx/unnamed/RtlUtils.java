package unnamed;

import android.os.Build;

/** Stands in for an appcompat RTL helper whose class initialization reads the platform level. */
public final class RtlUtils {
    public static final int level = Build.VERSION.SDK_INT;
}
