package unnamed;

/**
 * Stand-in under an invented name for library entries R8 gave one name: a dispatcher entry (an
 * action registered at a priority) and a registered selectable, ordered by its id.
 */
public class Entry {
    public int priority;
    public Runnable action;
    public long id;

    public void dispatch() {
        if (action != null) {
            action.run();
        }
    }
}
