package unnamed;

/**
 * Stand-in for Compose foundation/UI helpers under an obfuscated name: height(IntrinsicSize) (Q), a
 * ContentType's autofill hints (n), and h, the label of the navigation sheet's button that opens the
 * open volume in Files.
 */
public final class k02 {
    public static final Composer h = new Composer(-1740385712, false, (ComposeFunction) (composer, changed) -> {
        TextBlock.show("Browse files", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return kotlin.Unit.INSTANCE;
    });

    public static UiModifier Q(UiModifier modifier, pk1 size) {
        return Modifiers.plain(modifier, 0.0F, 0.0F, size);
    }

    public static String[] n(xf0 contentType) {
        return contentType.a0;
    }
}
