package unnamed;

/** Stand-in for Compose Material's Typography, as the app's screens read it. */
public final class TextStyles {
    public final TextLook headline = new TextLook(24.0F, 400);
    public final TextLook titleStyle = new TextLook(22.0F, 400);
    public final TextLook sectionStyle = new TextLook(16.0F, 500);
    public final TextLook body = new TextLook(16.0F, 400);
    public final TextLook hintStyle = new TextLook(12.0F, 400);

    /** TextStyle resolved for a layout direction: directions are not applied here, the style is kept. */
    public static <T> T withDirection(T style, LayoutDirection direction) {
        return style;
    }
}
