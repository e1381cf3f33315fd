package unnamed;

/** Stand-in for Compose Material's DropdownMenuItem under another invented name; see Menus. */
public final class MenuItems {
    public static void item(Object text, Object onClick, UiModifier modifier, Object leading, boolean enabled,
            Object colors, Object interaction, Object composer, int changed, int defaults) {
        Widgets.group(composer, "item", modifier, null, enabled || (defaults & 16) != 0, null, onClick, text);
    }
}
