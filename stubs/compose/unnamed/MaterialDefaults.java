package unnamed;

/** Stand-in for Compose foundation's size modifiers: fillMaxWidth and sizeIn$default. */
public final class MaterialDefaults {
    public static final FillModifier FILL_WIDTH = new FillModifier((byte) 1, 1.0F);

    public static UiModifier sizeIn(UiModifier modifier, float minWidth, float minHeight, int defaults) {
        return Modifiers.plain(modifier, minWidth, minHeight, null);
    }
}
