package unnamed;

/** Stand-in for Compose Material's DropdownMenuItem under another invented name: the same item as Menus.item. */
public final class MenuItems {
    public static void item(Object text, Object onClick, UiModifier modifier, Object leading, boolean enabled,
            Object colors, Object interaction, Object composer, int changed, int defaults) {
        Menus.item(text, onClick, modifier, leading, enabled, colors, interaction, composer, changed, defaults);
    }
}
