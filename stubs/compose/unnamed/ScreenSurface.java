package unnamed;

/** Stand-in for Compose Material's Surface: a box node its content fills; colours are left unused. */
public final class ScreenSurface {
    public static void show(UiModifier modifier, Object shape, long color, long contentColor, float elevation, Object content,
            Object composer, int changed, int defaults) {
        Widgets.group(composer, "box", modifier, null, true, null, null, content);
    }
}
