package unnamed;

/** Stand-in for Compose's SlotWriter position over a SlotStore: seek moves the current group. */
public final class SlotTable {
    public final SlotStore store;
    public int currentGroup;

    public SlotTable(SlotStore store) {
        this.store = store;
    }

    public void seek(int amount) {
        currentGroup += amount;
    }

    public int anchorIndex(Anchor anchor) {
        return anchor.location;
    }
}
