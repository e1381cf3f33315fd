package unnamed;

/** Stand-in for a Compose Material layout with a content slot and a trailing slot: both compose in a row; the other arguments are taken, unused. */
public final class ContentRenderer {
    public static void render(ComposableModel model, ComposerOption option, StateList modifier, StateList color,
            SuspendFunction2 content, ComposableContent trailing, float size, MeasureSource measure, Request request,
            Object composer, int changed, int defaults) {
        Widgets.group(composer, "row", null, null, true, null, null, new Object[]{content, trailing});
    }
}
