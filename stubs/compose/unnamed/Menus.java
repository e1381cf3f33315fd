package unnamed;

/**
 * Stand-in for Compose Material's DropdownMenu and DropdownMenuItem: an expanded menu is a menu
 * node whose items its content composes; a collapsed one adds nothing. An item composes its text
 * and its mark (leading); $default mask bit 32 takes enabled as true.
 */
public final class Menus {
    public static void dropdown(boolean expanded, Object onDismiss, UiModifier modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float elevation, Object content, Object composer,
            int changed) {
        ChangedContext c = (ChangedContext) composer;
        c.startReplaceGroup(expanded ? 1 : 0);
        if (expanded) {
            Widgets.group(composer, "menu", modifier, null, true, null, onDismiss, content);
        }
        c.endGroup(false);
    }

    public static void item(Object text, Object onClick, UiModifier modifier, Object leading, boolean enabled, Object colors,
            Object interaction, Object composer, int changed, int defaults) {
        Widgets.group(composer, "item", modifier, null, enabled || (defaults & 32) != 0, null, onClick,
                new Object[]{text, leading});
    }
}
