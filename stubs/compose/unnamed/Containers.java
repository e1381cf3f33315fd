package unnamed;

/** Stand-in for Compose foundation's Box(modifier) with no content: an empty box node. */
public final class Containers {
    public static void box(UiModifier modifier, Object composer, int changed) {
        Widgets.leaf(composer, "box", modifier, null, true, null, null);
    }
}
