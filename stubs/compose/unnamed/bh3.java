package unnamed;

/** Stand-in for kotlin.text.StringsKt under an obfuscated name: take (n0). Hands on to kotlin-stdlib. */
public final class bh3 {
    public static String n0(String text, int n) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
