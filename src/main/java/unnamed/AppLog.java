package unnamed;

import android.util.Log;

/** The app's log: warn notes a skipped line under the caller's tag. */
public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();

    public static void warn(String tag) {
        Log.w(tag, "line skipped");
    }
}
