package unnamed;

/** One group of a slot table as inspection lists it: its position, its node (or null) and key. */
public final class Slot {
    public final int position;
    public final Object node;
    public final Integer key;

    public Slot(int position, Object node, Integer key) {
        this.position = position;
        this.node = node;
        this.key = key;
    }
}
