package unnamed;

/** Stand-in for Compose foundation's size modifiers under its obfuscated name: size(w, h) (a) and sizeIn$default (b). */
public final class ic3 {
    public static UiModifier a(UiModifier modifier, float width, float height) {
        return Modifiers.plain(modifier, width, height, null);
    }

    public static UiModifier b(UiModifier modifier, float minWidth, float minHeight, int defaults) {
        return Modifiers.plain(modifier, minWidth, minHeight, null);
    }
}
