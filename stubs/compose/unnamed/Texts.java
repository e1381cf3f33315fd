package unnamed;

/** Stand-in for Compose Material's Text under another invented name; see TextBlock. */
public final class Texts {
    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextLook style,
            Object content, int changed, int changed1, int defaults) {
        Widgets.leaf(content, "text", modifier, text, true, null, null);
    }
}
