package unnamed;

/** Stand-in for Compose's Snapshot.Companion: current() is this thread's snapshot, else the global one. */
public final class Snapshots {
    public static Snapshot current() {
        Snapshot current = Snapshot.CURRENT.get();
        return current != null ? current : MutableSnapshot.GLOBAL;
    }
}
