package unnamed;

import android.os.Looper;

/**
 * Stand-in for a class that R8 merged from kotlin.jvm.internal.Intrinsics and the precondition
 * helpers of kotlin-stdlib and the camera library: the failures they raise.
 */
public final class Checks {
    private Checks() {
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void uninitializedProperty(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Fails with "prefix end middle start suffix" as an index error. */
    public static void failIndex(String prefix, int end, String middle, int start, String suffix) {
        throw new IndexOutOfBoundsException(prefix + end + middle + start + suffix);
    }

    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /** The camera library's main-thread check. */
    public static void verify() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
