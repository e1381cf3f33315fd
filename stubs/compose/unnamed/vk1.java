package unnamed;

/** Stand-in for Compose foundation's Modifier.padding(PaddingValues) under its obfuscated name. */
public final class vk1 {
    public static UiModifier A(UiModifier modifier, vg2 padding) {
        return Modifiers.plain(modifier, 0.0F, 0.0F, padding);
    }
}
