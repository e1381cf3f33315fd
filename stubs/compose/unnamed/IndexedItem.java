package unnamed;

/** Stands in for a lazy layout item: its index. */
public final class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
