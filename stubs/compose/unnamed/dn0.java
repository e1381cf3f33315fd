package unnamed;

/** Stand-in for Kotlin's string-template builder under an obfuscated name: appends text and a char, gives the string. */
public final class dn0 {
    public static String m(StringBuilder sb, String text, char end) {
        return sb.append(text).append(end).toString();
    }
}
