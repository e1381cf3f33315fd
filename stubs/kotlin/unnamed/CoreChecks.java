package unnamed;

/**
 * Stand-in for a class R8 merged from kotlin.jvm.internal.Intrinsics (equality, lateinit
 * failure) and kotlin.text's isWhitespace.
 */
public final class CoreChecks {
    private CoreChecks() {
    }

    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    public static void failMissing(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
