package unnamed;

/** Stand-in for Compose Material's CircularProgressIndicator (indeterminate): a progress node. */
public final class ProgressViews {
    public static void spinner(UiModifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gap,
            Object composer, int changed, int defaults) {
        Widgets.leaf(composer, "progress", modifier, null, true, null, null);
    }
}
