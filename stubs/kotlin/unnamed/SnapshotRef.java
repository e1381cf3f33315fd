package unnamed;

/** Stand-in for Compose's Snapshot under an invented name: the snapshot a state write happens in (the plain renderer has one global snapshot). */
public final class SnapshotRef {
    public static final SnapshotRef GLOBAL = new SnapshotRef();
}
