package unnamed;

/** Stand-in for Compose foundation's text drawing of a styled range (not shown: text shows as TextViews). */
public final class TextRenderer {
    public static void drawRange(TextPainter painter, TextStyleSource style, LayoutEvent event, int start, int end) {
    }
}
