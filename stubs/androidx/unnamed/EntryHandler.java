package unnamed;

/** Stand-in for a keyed entry's update handler under an invented name (DispatchRunnable 8). */
public interface EntryHandler {
    void accept(EntryUpdate update);
}
