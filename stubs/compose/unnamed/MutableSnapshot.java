package unnamed;

/**
 * Stand-in for Compose's MutableSnapshot: nested ones can be taken; applying one always succeeds,
 * as its writes already went to the one global state.
 */
public final class MutableSnapshot extends Snapshot {
    static final MutableSnapshot GLOBAL = new MutableSnapshot();

    public MutableSnapshot takeNestedMutableSnapshot(Object readObserver, Object writeObserver) {
        return disposed ? null : new MutableSnapshot();
    }

    public SnapshotApplyResult apply() {
        if (disposed) {
            return new SnapshotApplyResult("Snapshot is disposed");
        }
        return new SnapshotApplyResult(null);
    }
}
