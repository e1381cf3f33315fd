package unnamed;

/** A row holding its content and a switch showing checked (ComposableAction's default kind). */
public final class SwitchRow {
    public final void renderContent(boolean checked, SuspendFunction2 content, ChangedContext composer, int changed) {
        composer.beginNode("row");
        if (content != null) {
            content.invoke(composer, 0);
        }
        Widgets.leaf(composer, "switch", null, null, false, Boolean.valueOf(checked), null);
        composer.endNode();
    }
}
