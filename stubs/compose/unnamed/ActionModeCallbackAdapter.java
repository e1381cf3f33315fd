package unnamed;

/** Stand-in for Compose's floating text-toolbar callback under an invented name: an ActionMode.Callback that hands on to its listener (DispatchRunnable 3). */
public final class ActionModeCallbackAdapter extends android.view.ActionMode.Callback2 {
    public final ActionModeListener listener;

    public ActionModeCallbackAdapter(ActionModeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCreateActionMode(android.view.ActionMode mode, android.view.Menu menu) {
        return listener.onCreate(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(android.view.ActionMode mode, android.view.Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(android.view.ActionMode mode, android.view.MenuItem item) {
        return listener.onItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(android.view.ActionMode mode) {
        listener.onDestroy(mode);
    }
}
