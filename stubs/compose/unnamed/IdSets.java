package unnamed;

/** Stand-in for androidx.collection's emptyLongObjectMap as an IdSet. */
public final class IdSets {
    public static final IdSet EMPTY = new IdSet();
}
