package unnamed;

/** Stand-in for kotlin.text.StringsKt under an obfuscated name: toLongOrNull (V). Hands on to kotlin-stdlib. */
public final class ih3 {
    public static Long V(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
