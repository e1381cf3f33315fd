package unnamed;

/** Stand-in for Compose foundation's size modifiers: fillMaxSize and size(DpSize). */
public final class SizeModifiers {
    public static final FillModifier FULL = new FillModifier((byte) 3, 1.0F);

    public static UiModifier sized(UiModifier modifier, Object size) {
        return Modifiers.plain(modifier, 0.0F, 0.0F, size);
    }
}
