package unnamed;

/** Stand-in for androidx.collection's LongObjectMap as a set of selectable ids: contains, remove. */
public final class IdSet {
    public final java.util.HashSet<Long> ids = new java.util.HashSet<>();

    public final boolean contains(long id) {
        return ids.contains(id);
    }

    public final boolean remove(long id) {
        return ids.remove(id);
    }
}
