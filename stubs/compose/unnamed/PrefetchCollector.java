package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** Stand-in for Compose UI's HitPathTracker: the nodes each pointer went down on, kept while it stays down. */
public final class PrefetchCollector {
    public final HashMap paths = new HashMap();

    public final void add(long pointerId, PrefetchSink hits, boolean prunePointers) {
        this.paths.put(pointerId, new ArrayList(hits.buffer));
    }

    /** Sends the changes along the paths; answers whether any change had a path. Pointers that went up are dropped. */
    public final boolean collect(FetchResult event, boolean isInBounds) {
        boolean dispatched = false;
        ItemList changes = (ItemList) event.items;
        for (int i = 0; i < changes.size(); i++) {
            PrefetchItem change = (PrefetchItem) changes.get(i);
            dispatched |= this.paths.containsKey(change.id);
            if (!change.pressed) {
                this.paths.remove(change.id);
            }
        }
        return dispatched;
    }
}
