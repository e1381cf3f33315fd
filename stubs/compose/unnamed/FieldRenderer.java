package unnamed;

/** Stand-in for a Compose foundation container (a Box with content): a box node its content fills. */
public final class FieldRenderer {
    public static void render(UiModifier modifier, Object content, Object composer, int changed) {
        Widgets.group(composer, "box", modifier, null, true, null, null, content);
    }
}
