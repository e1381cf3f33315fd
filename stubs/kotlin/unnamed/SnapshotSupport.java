package unnamed;

/**
 * Stand-in for Compose's SnapshotKt helpers under an invented name, over the plain renderer's one
 * global snapshot: the readable record is the list's current contents, the writable record is the
 * list's own record, and a write notification has no other snapshot to reach.
 */
public final class SnapshotSupport {
    public static final Object lock = new Object();

    private SnapshotSupport() {
    }

    public static StateListRecord readable(StateListRecord record) {
        StateList list = record.owner;
        record.modification = list.modification();
        record.list = new ImmutableListValue(new java.util.ArrayList(list));
        return record;
    }

    public static SnapshotRef current() {
        return SnapshotRef.GLOBAL;
    }

    public static StateListRecord writable(StateListRecord record, StateList list, SnapshotRef snapshot) {
        return record;
    }

    public static void notifyWrite(SnapshotRef snapshot, StateList list) {
    }
}
