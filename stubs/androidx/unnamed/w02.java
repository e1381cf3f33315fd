package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Stand-in for androidx.core's ShortcutManagerCompat helpers (obfuscated name): P gives the shortcut saver (a no-op one here), O the registered shortcut change listeners (none). */
public final class w02 {
    private static final Object NO_SAVER = new Object();

    public static Object P(Context context) {
        return NO_SAVER;
    }

    public static ArrayList O(Context context) {
        return new ArrayList();
    }
}
