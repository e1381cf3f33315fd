package unnamed;

/** Stand-in for Compose foundation/UI helpers under an obfuscated name: height(IntrinsicSize) (Q) and a ContentType's autofill hints (n). */
public final class k02 {
    public static UiModifier Q(UiModifier modifier, pk1 size) {
        return Modifiers.plain(modifier, 0.0F, 0.0F, size);
    }

    public static String[] n(xf0 contentType) {
        return contentType.a0;
    }
}
