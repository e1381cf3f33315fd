package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for a registry of listeners: entries waiting to be added, and removal of a listener. */
public final class ListenerRegistry {
    public final List<Object> pending = new ArrayList<>();

    public final void unregister(Object listener) {
        pending.remove(listener);
    }
}
