package unnamed;

/** Stand-in for Material's Surface colour and modifier helpers under an invented name: the colour is the given one (no tonal elevation), the modifier keeps shape, colour and border undrawn. */
public final class SurfaceStyles {
    private SurfaceStyles() {
    }

    public static long surfaceColor(long color, float tonalElevation, Object composer) {
        return color;
    }

    public static UiModifier surfaceModifier(UiModifier modifier, SurfaceShape shape, long color, BorderSpec border, float shadowPx) {
        return Modifiers.withBackground(modifier, shape);
    }
}
