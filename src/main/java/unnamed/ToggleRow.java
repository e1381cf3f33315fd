package unnamed;

import com.valsara.android.pro.dev.R;

/** The launcher menu's toggle item: a menu item with its label; onClick runs the action. */
public final class ToggleRow {
    public static final ToggleRow INSTANCE = new ToggleRow();

    public final void render(boolean enabled, Producer onClick, ChangedContext composer, int changed) {
        MenuItems.item(new MenuLabel(R.string.launcher_menu_toggle), onClick, null, null, enabled, null, null, composer, changed, 0);
    }
}
