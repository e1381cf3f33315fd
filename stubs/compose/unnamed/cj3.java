package unnamed;

/** Stand-in for Compose Material's toggleable Surface under its obfuscated name: a switch node with checked state and onCheckedChange; its content composes inside. */
public final class cj3 {
    public static void b(boolean checked, c81 onCheckedChange, UiModifier modifier, boolean enabled, na3 shape, long color,
            long contentColor, float elevation, br border, b52 interactionSource, pc0 content, ga1 composer, int changed,
            int changed1) {
        Widgets.group(composer, "switch", modifier, null, enabled, checked, onCheckedChange, content);
    }
}
