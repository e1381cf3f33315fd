package unnamed;

import android.app.Activity;

/** Stand-in for androidx.activity.compose's setContent under another name (see ComposeSetup). */
public final class ActivityContent {
    public static void set(Activity activity, Object content) {
        ComposeRenderer.setContent(activity, content);
    }
}
