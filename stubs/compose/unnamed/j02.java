package unnamed;

import android.view.KeyEvent;

/** Stand-in for Compose's key event helpers (obfuscated name): w gives the Key value, the Android key code in its high 32 bits. */
public final class j02 {
    public static long w(KeyEvent event) {
        return ((long) event.getKeyCode()) << 32;
    }
}
