// Stands in for Kotlin's StringsKt.startsWith(String, String, ignoreCase).
package unnamed;

public final class IntParser {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return ignoreCase ? s.regionMatches(true, 0, prefix, 0, prefix.length()) : s.startsWith(prefix);
    }
}
