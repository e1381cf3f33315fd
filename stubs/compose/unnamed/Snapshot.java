package unnamed;

/**
 * Stand-in for Compose's snapshot: this runtime keeps one global state (LiveValue writes are seen
 * at once everywhere), so a snapshot only marks what is current on its thread.
 */
public class Snapshot {
    static final ThreadLocal<Snapshot> CURRENT = new ThreadLocal<>();
    public boolean disposed;

    /** Makes this snapshot current on this thread and gives the one it replaces. */
    public Snapshot makeCurrent() {
        Snapshot previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public static void restoreCurrent(Snapshot previous) {
        CURRENT.set(previous);
    }

    public void dispose() {
        disposed = true;
    }
}
