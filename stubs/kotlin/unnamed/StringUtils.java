package unnamed;

import kotlin.text.StringsKt;

/**
 * Stand-in for kotlin.text's string functions under an invented name (TextOps holds some of them
 * too). Hands on to kotlin-stdlib.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimEnd(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    /** take(n): the first n characters. */
    public static String n0(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** isBlank. */
    public static boolean d0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** substringAfterLast(delimiter, missing). */
    public static String lastPathSegment(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** substringBefore(delimiter), the whole text when the delimiter is missing. */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** indexOf(c, startIndex) with ignoreCase left at its default; mask is the defaults mask. */
    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static int indexOf$default(CharSequence text, char c, int startIndex, int mask) {
        return indexOfChar(text, c, startIndex, mask);
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean containsChar(Object text, char c) {
        return contains((CharSequence) text, c);
    }
}
