package unnamed;

/** Stand-in for Compose's SnapshotStateList: a list whose hash StaticHelpers mixes in. */
public final class StateList extends java.util.ArrayList {
    /** The record SubListView reads and writes the contents through (one global snapshot). */
    public final StateListRecord firstRecord = new StateListRecord(this);

    public int modification() {
        return modCount;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }
}
