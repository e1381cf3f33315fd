/*
 * Keeps one shared MenuLabel per launcher menu item, each holding a string resource; as static
 * finals they are built once with the class and reused.
 */
package unnamed;

import com.valsara.android.pro.dev.R;

/** The labels of the launcher menu's items (LauncherContentLambda kind 0). */
public final class MenuEntries {
    public static final MenuLabel primaryEntry = new MenuLabel(R.string.launcher_menu_primary);
    public static final MenuLabel containersEntry = new MenuLabel(R.string.launcher_menu_containers);
    public static final MenuLabel optionalEntry = new MenuLabel(R.string.launcher_menu_optional);
    public static final MenuLabel lastEntry = new MenuLabel(R.string.launcher_menu_last);
}
