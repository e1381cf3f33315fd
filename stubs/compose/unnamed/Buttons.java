package unnamed;

/** Stand-in for Compose Material's TextButton taking its content first; enabled is argument 4 (mask bit 16 = default true). */
public final class Buttons {
    public static void button(Object content, Object onClick, UiModifier modifier, Object shape, boolean enabled, Object colors,
            Object interaction, Object composer, int changed, int defaults) {
        Widgets.group(composer, "button", modifier, null, enabled || (defaults & 16) != 0, null, onClick, content);
    }
}
