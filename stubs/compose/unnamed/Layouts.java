package unnamed;

/** Stand-in for Compose foundation's scroll and layout helpers under one invented name. */
public final class Layouts {
    public static final HorizontalSpacing rowHorizontal = new HorizontalSpacing((byte) 0);

    public static ScrollPosition rememberScroll(Object content) {
        return (ScrollPosition) Modifiers.remember(content, new ScrollPosition(0));
    }

    public static UiModifier mergeWith(Object content, UiModifier modifier) {
        return modifier;
    }

    /** A determinate progress bar for a running copy; the fraction is not shown, only that it runs. */
    public static void drawProgress(Object progress, Object content, int changed) {
        Widgets.leaf(content, "progress", null, null, true, progress, null);
    }

    public static UiModifier scroll(UiModifier modifier, ScrollPosition state) {
        return Modifiers.scroll(modifier, state);
    }
}
