package unnamed;

/** Stand-in for an update handed to a keyed entry's handler, under an invented name (DispatchRunnable 8). */
public final class EntryUpdate {
    public final Object value;

    public EntryUpdate(Object value) {
        this.value = value;
    }
}
