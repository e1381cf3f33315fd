package unnamed;

/**
 * Stand-in for Compose Material's RadioButton: a radio node with its selected state; with a null
 * onClick the selectable row around it takes the tap. The third argument is taken, not used.
 */
public final class RadioButtonComponent {
    public static void show(boolean selected, Object onClick, boolean flag, Object colors, Object composer, int changed) {
        Widgets.leaf(composer, "radio", null, null, true, selected, onClick);
    }
}
