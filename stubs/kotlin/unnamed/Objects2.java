package unnamed;

import android.util.Log;

/**
 * Stand-in for a class that R8 merged from kotlin.jvm.internal.Intrinsics (lateinit failures), kotlin.text's radix check, the camera library's Logger and Compose Material's
 * buttons. Hands on to kotlin-stdlib, android.util.Log and the Compose stand-in (UiKit).
 */
public final class Objects2 {
    private Objects2() {
    }

    /** Reading a lateinit property before it was set. */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void uninitialized(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static void i0(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static void requireNonNull(String propertyName) {
        throwUninitialized(propertyName);
    }

    /** kotlin.text.checkRadix: the radix must lie in 2..36. */
    public static int validateRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logWarningWithCause(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    /** TextButton: onClick, five arguments taken and content. */
    public static void Button(Object onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object content, ChangedContext composer, int changed, int defaults) {
        UiKit.textButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    public static void show(Object onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object content, ChangedContext composer, int changed, int defaults) {
        UiKit.textButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** A button with six arguments before its content. */
    public static void button(Object onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object content, ChangedContext composer, int changed, int defaults) {
        UiKit.outlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, defaults);
    }

    /** A Compose OffsetValue built with defaults: each set bit of defaults takes its parameter's default (0, 0, null). */
    public static OffsetValue createOffset(float x, float y, Object extra, int defaults) {
        return new OffsetValue((defaults & 1) != 0 ? 0.0f : x, (defaults & 2) != 0 ? 0.0f : y, (defaults & 4) != 0 ? null : extra);
    }
}
