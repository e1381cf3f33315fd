package unnamed;

/** Stand-in for Compose's Updater.set under another invented name (see NodeUpdates). */
public final class NodeUpdater {
    public static void set(Object setter, ga1 composer, Object value) {
        ((ChangedContext) composer).set(setter, value);
    }
}
