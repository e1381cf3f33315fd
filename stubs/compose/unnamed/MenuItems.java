package unnamed;

/** Stand-in for Compose Material's DropdownMenuItem under another invented name; see Menus. $default mask bit 32 takes enabled as true; the item composes its text and its mark (leading). */
public final class MenuItems {
    public static void item(Object text, Object onClick, UiModifier modifier, Object leading, boolean enabled,
            Object colors, Object interaction, Object composer, int changed, int defaults) {
        Widgets.group(composer, "item", modifier, null, enabled || (defaults & 32) != 0, null, onClick,
                new Object[]{text, leading});
    }
}
