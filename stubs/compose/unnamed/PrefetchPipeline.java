package unnamed;

import java.util.HashMap;

/** Stand-in for Compose UI's PointerInputChangeEventProducer: pairs each pointer with its previous state. */
public final class PrefetchPipeline {
    public final HashMap previous = new HashMap();

    public final FetchResult fetch(PrefetchRequest event, CaptureView view) {
        ItemList changes = new ItemList();
        HashMap next = new HashMap();
        for (int i = 0; i < event.ids.length; i++) {
            PrefetchItem before = (PrefetchItem) this.previous.get(event.ids[i]);
            // Unlike Compose, no uptime or previous uptime is carried into the change.
            PrefetchItem change = new PrefetchItem(event.ids[i], event.positions[i], before != null ? before.key : event.positions[i],
                    event.pressed[i], before != null && before.pressed, event.type);
            changes.add(change);
            if (change.pressed) {
                next.put(change.id, change);
            }
        }
        this.previous.clear();
        this.previous.putAll(next);
        return new FetchResult(changes, false);
    }
}
