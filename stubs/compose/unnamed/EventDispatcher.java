package unnamed;

/** Stand-in for an input-event dispatcher under an invented name: the last value dispatched per key (DispatchRunnable 6, 7). */
public class EventDispatcher {
    public final java.util.Map lastByKey = new java.util.concurrent.ConcurrentHashMap();

    public void dispatchMarker(Object key, EmptyMarker marker) {
        lastByKey.put(key, marker);
    }

    public void dispatchPayload(Object key, EventPayload payload) {
        lastByKey.put(key, payload);
    }
}
