package unnamed;

/**
 * Stand-in for Compose Material's IconToggleButton: a switch node showing checked, whose tap
 * calls onClick; the icon is taken and left unused.
 */
public final class SwitchComponents {
    public static void toggle(Object icon, Object onClick, UiModifier modifier, Object shape, boolean checked, Object colors,
            Object interaction, Object composer, int changed, int defaults) {
        Widgets.leaf(composer, "switch", modifier, null, true, checked, onClick);
    }
}
