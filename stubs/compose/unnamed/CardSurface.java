package unnamed;

/** Stand-in for Compose Material's Surface as a Card draws it: a box node its content fills. */
public final class CardSurface {
    public static void draw(UiModifier modifier, Object border, long color, long contentColor, float elevation, Object content,
            Object composer, int changed, int defaults) {
        Widgets.group(composer, "box", modifier, null, true, null, null, content);
    }
}
