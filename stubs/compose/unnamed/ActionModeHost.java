package unnamed;

/** Stand-in for Compose's text toolbar host under an invented name: its view and the action mode it shows (DispatchRunnable 3). */
public class ActionModeHost {
    public final android.view.View view;
    public android.view.ActionMode activeMode;

    public ActionModeHost(android.view.View view) {
        this.view = view;
    }
}
