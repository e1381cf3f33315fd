package unnamed;

/** Stand-in for a Compose basic text field bound to a state: a field node (its text is kept by the state). */
public final class EntryRenderer {
    public static void render(UiModifier modifier, TextFieldCallback state, EntryTransform onChange, Object composer, int changed,
            int defaults) {
        Widgets.leaf(composer, "field", modifier, null, true, null, onChange);
    }
}
