package unnamed;

/** Stand-in for Compose Material's Scaffold body: a column node with the screen's content, then the bars' content. */
public final class Scaffolds {
    public static void ScaffoldContent(Object content, Object bars, ScaffoldPadding padding, Object composer, int changed) {
        Widgets.group(composer, "column", null, null, true, padding, null, new Object[]{content, bars});
    }
}
