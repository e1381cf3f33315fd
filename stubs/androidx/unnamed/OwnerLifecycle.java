package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for androidx.lifecycle.LifecycleRegistry: the owner's state, and observers that are
 * walked one step at a time to it (by state ordinal), each step sending its event; a new observer
 * catches up from INITIALIZED.
 */
public final class OwnerLifecycle {
    public static final LifecycleEvent[] UP = {null, LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME};
    public static final LifecycleEvent[] DOWN = {null, null, LifecycleEvent.ON_DESTROY, LifecycleEvent.ON_STOP, LifecycleEvent.ON_PAUSE};
    public final iv1 owner;
    /**
     * The flag is kept but never checked here, while the library's registry throws when it is
     * called off the main thread with this flag set.
     */
    public final boolean enforceMainThread;
    public final LinkedHashMap observers = new LinkedHashMap();
    public LifecycleState state = LifecycleState.INITIALIZED;

    public OwnerLifecycle(iv1 owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    /** addObserver */
    public final void a(gv1 observer) {
        if (!this.observers.containsKey(observer)) {
            this.observers.put(observer, this.state == LifecycleState.DESTROYED ? 0 : 1);
            sync();
        }
    }

    /** removeObserver */
    public final void f(gv1 observer) {
        this.observers.remove(observer);
    }

    public final void handleEvent(LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                this.state = LifecycleState.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                this.state = LifecycleState.STARTED;
                break;
            case ON_RESUME:
                this.state = LifecycleState.RESUMED;
                break;
            case ON_DESTROY:
                this.state = LifecycleState.DESTROYED;
                break;
            // ON_ANY is ignored here, while the library's handleLifecycleEvent throws for it
            // because it has no target state.
            default:
                return;
        }
        sync();
    }

    public final void sync() {
        int target = this.state.ordinal();
        for (Object item : new ArrayList(this.observers.entrySet())) {
            Map.Entry entry = (Map.Entry) item;
            gv1 observer = (gv1) entry.getKey();
            int at = (Integer) entry.getValue();
            while (at != target && at != 0 && this.observers.containsKey(observer)) {
                LifecycleEvent step = at < target ? UP[at] : DOWN[at];
                at = at < target ? at + 1 : (at <= 2 ? 0 : at - 1);
                this.observers.put(observer, at);
                if (step != null) {
                    observer.onStateChanged(this.owner, step);
                }
            }
        }
    }
}
