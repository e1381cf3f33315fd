package unnamed;

/** Stand-in for a Compose Material slot layout (a list item / decorated row) and a scoped slot: box nodes with their slots. */
public final class ComposeBlockRenderer {
    public static void render(Object start, ComposableContent layout, Object center, Object end, Object top, Object bottom,
            Object trailing, boolean enabled, Object shape, Object border, EntryTransform onChange, Object elevation, Object label,
            Object textStyle, Object composer, int changed, int mask) {
        Widgets.group(composer, "row", null, null, enabled, null, null,
                new Object[]{top, label, start, center, end, trailing, bottom});
    }

    public static void renderSlot(ComposeDescriptor scope, UiModifier modifier, ComposableContent content, Object composer, int changed) {
        ChangedContext c = (ChangedContext) composer;
        UiNode node = c.beginNode("box");
        node.modifier = modifier;
        content.invoke(scope, c, 0);
        c.endNode();
    }
}
