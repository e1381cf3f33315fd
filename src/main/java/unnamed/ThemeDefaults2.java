/*
 * Singleton that exposes theme defaults as static fields. Each field is set in the static
 * initializer from the matching DEFAULT, SMALL, MEDIUM, LARGE or HEADER constant of FontChoice,
 * WeightChoice, AndroidViewSetter or ShapeStyle.
 */
package unnamed;

public final class ThemeDefaults2 {
    public static final ThemeDefaults2 INSTANCE;
    public static final FontChoice DEFAULT_FONT;
    public static final WeightChoice DEFAULT_WEIGHT;
    public static final AndroidViewSetter SMALL_STYLE;
    public static final AndroidViewSetter MEDIUM_STYLE;
    public static final AndroidViewSetter LARGE_STYLE;
    public static final AndroidViewSetter HEADER_STYLE;
    public static final ShapeStyle DEFAULT_SHAPE;

    static {
        INSTANCE = new ThemeDefaults2();
        DEFAULT_FONT = FontChoice.DEFAULT;
        DEFAULT_WEIGHT = WeightChoice.DEFAULT;
        SMALL_STYLE = AndroidViewSetter.SMALL;
        MEDIUM_STYLE = AndroidViewSetter.MEDIUM;
        LARGE_STYLE = AndroidViewSetter.LARGE;
        HEADER_STYLE = AndroidViewSetter.HEADER;
        DEFAULT_SHAPE = ShapeStyle.DEFAULT;
    }
}
