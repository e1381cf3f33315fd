package unnamed;

/** Stand-in for Compose foundation's text context menu component: an entry identified by its key. */
public abstract class ContextMenuEntry {
    public final Object key;

    public ContextMenuEntry(Object key) {
        this.key = key;
    }
}
