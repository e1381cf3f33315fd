package unnamed;

/** Stand-in for Compose foundation helpers under its obfuscated name: BorderStroke(width, colour) (a), drawBehind (H) and RoundedCornerShape(size) (f). */
public final class gi {
    public static br a(float width, long color) {
        return new br(width, color);
    }

    public static UiModifier H(UiModifier modifier, Object drawBlock) {
        return Modifiers.withDrawing(modifier, drawBlock);
    }

    public static CornerShape f(int size) {
        return new CornerShape((byte) size);
    }
}
