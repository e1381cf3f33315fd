package unnamed;

/**
 * Stand-in for Compose Material's Switch: a switch node with its checked state; a null
 * onCheckedChange leaves the toggling to the row around it. Bit 3 of the mask: enabled by default.
 */
public final class SwitchComponent {
    public static void show(boolean checked, Object onCheckedChange, UiModifier modifier, boolean enabled, Object colors,
            Object composer, int changed, int defaults) {
        Widgets.leaf(composer, "switch", modifier, null, enabled || (defaults & 8) != 0, checked, onCheckedChange);
    }
}
