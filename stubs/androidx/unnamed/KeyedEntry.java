package unnamed;

/** Stand-in for an entry with a key, under an invented name (DispatchRunnable 8). */
public class KeyedEntry extends EntryBase {
    public final Object key;

    public KeyedEntry(Object key) {
        this.key = key;
    }

    public Object getKey() {
        return key;
    }
}
