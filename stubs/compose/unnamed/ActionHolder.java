package unnamed;

/** Stand-in for Compose's text toolbar under an invented name: the floating ActionMode it shows (TaggedRunnable tag 3). */
public class ActionHolder {
    public android.view.ActionMode actionMode;
    /** As a pointer-input node delegated to by an ActionDialog: its handler. */
    public Object action;
}
