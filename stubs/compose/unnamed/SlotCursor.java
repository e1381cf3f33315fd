package unnamed;

/** Stand-in for Compose's SlotReader over a SlotStore. */
public final class SlotCursor {
    public final SlotStore table;
    public final int[] groups;
    public final int groupsSize;
    public final int slotsSize;
    public boolean closed;

    SlotCursor(SlotStore table) {
        this.table = table;
        this.groups = table.groups;
        this.groupsSize = table.groupsSize;
        this.slotsSize = table.slotsSize;
    }

    public boolean isNode(int group) {
        return groups[group * 5 + 1] != 0;
    }

    public Object node(int group) {
        return table.nodes[group];
    }

    public Object groupSlot(int group, int index) {
        return table.slots[groups[group * 5 + 4] + index];
    }

    public int groupKey(int group) {
        return groups[group * 5];
    }

    public int parent(int group) {
        return groups[group * 5 + 2];
    }

    /**
     * Only sets closed, unlike Compose's SlotReader, whose close also tells its table the reader
     * is done.
     */
    public void close() {
        closed = true;
    }
}
