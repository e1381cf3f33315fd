package unnamed;

/** Stand-in for Compose UI's InternalPointerEvent: the changes (an ItemList) and whether movement consumption is suppressed. */
public final class FetchResult {
    public final Object items;
    public final boolean done;

    public FetchResult(ItemList items, boolean done) {
        this.items = items;
        this.done = done;
    }
}
