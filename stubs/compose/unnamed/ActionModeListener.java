package unnamed;

/** Stand-in for Compose's text toolbar callbacks under an invented name (DispatchRunnable 3). */
public interface ActionModeListener {
    default boolean onCreate(android.view.ActionMode mode, android.view.Menu menu) {
        return true;
    }

    default boolean onItemClicked(android.view.ActionMode mode, android.view.MenuItem item) {
        return false;
    }

    default void onDestroy(android.view.ActionMode mode) {
    }
}
