package unnamed;

import android.app.ActivityOptions;
import android.os.Build;

/** Stand-in for androidx.core's ActivityOptions helper (obfuscated name): d lets a PendingIntent start its activity from the background (API 34+). */
public final class j82 {
    public static ActivityOptions d(ActivityOptions options) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        return options;
    }
}
