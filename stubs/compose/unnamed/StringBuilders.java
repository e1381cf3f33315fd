package unnamed;

/** Stand-in for Kotlin's string-builder append chain as CombinedModifier.toString compiles it. */
public final class StringBuilders {
    public static String appendAndBuild(StringBuilder sb, String text, char end) {
        return sb.append(text).append(end).toString();
    }
}
