package unnamed;

/** Stand-in for kotlinx.collections.immutable's ordered-set links under an invented name: the key after this one in insertion order. */
public final class PersistentEntry {
    public final Object nextKey;

    public PersistentEntry(Object nextKey) {
        this.nextKey = nextKey;
    }
}
