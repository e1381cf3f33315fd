package unnamed;

import android.util.Log;

/**
 * Stand-in for a class that R8 merged from the camera library's Logger (d, w, e under obfuscated
 * and plain names). Hands on to android.util.Log.
 */
public final class Strings {
    private Strings() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void O(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void p0(String tag, String message) {
        Log.w(tag, message);
    }

    public static void z(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static void q0(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    /** Compose animation's spring(dampingRatio, stiffness, visibilityThreshold, $default mask); the spec (xe3) is kept, not run. */
    public static xe3 e0(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return new xe3();
    }
}
