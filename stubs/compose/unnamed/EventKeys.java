package unnamed;

/** Stand-in for the key an event source is dispatched under, under an invented name (DispatchRunnable 6, 7): the source itself. */
public final class EventKeys {
    private EventKeys() {
    }

    public static Object keyOf(EventSource source) {
        return source;
    }
}
