package unnamed;

/** Stand-in for a selection registrar callback that takes a selectable id. */
public interface IdCallback {
    void onRemoved(long id);
}
