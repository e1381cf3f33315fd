package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for androidx's back-event dispatcher: handlers in registration order, the last one gets the event. */
public final class BackEventDispatcher {
    public final List<Object> handlers = new ArrayList<>();

    public static void register(BackEventDispatcher dispatcher, Object handler) {
        dispatcher.handlers.add(handler);
    }
}
