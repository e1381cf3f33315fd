package unnamed;

import android.app.Activity;

/** Stand-in for androidx.activity.compose's setContent: ComposeRenderer composes the content into the activity. */
public final class ComposeSetup {
    public static void setContent(Activity activity, Object content) {
        ComposeRenderer.setContent(activity, content);
    }
}
