package unnamed;

/** Stand-in for an entry that may carry an update handler, under an invented name (DispatchRunnable 8). */
public class EntryBase {
    public EntryHandler handler;

    public EntryHandler getHandler() {
        return handler;
    }
}
