/*
 * Each of the four methods has the same body: it hands the string to Widgets.leaf as a text node,
 * passing the composer (the content parameter) first and always enabled.
 */
package unnamed;

/**
 * Stand-in for Compose Material's Text (called show, text, Text and render in the files, and
 * Texts.text): adds a text node with its string. Colour, font and layout arguments are taken and
 * left unused.
 */
public final class TextBlock {
    public static void show(String text, UiModifier modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextLook style,
            Object content, int changed, int changed1, int defaults) {
        Widgets.leaf(content, "text", modifier, text, true, null, null);
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextLook style,
            Object content, int changed, int changed1, int defaults) {
        Widgets.leaf(content, "text", modifier, text, true, null, null);
    }

    public static void Text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextLook style,
            Object content, int changed, int changed1, int defaults) {
        Widgets.leaf(content, "text", modifier, text, true, null, null);
    }

    public static void render(String text, UiModifier modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextLook style,
            Object content, int changed, int changed1, int defaults) {
        Widgets.leaf(content, "text", modifier, text, true, null, null);
    }
}
