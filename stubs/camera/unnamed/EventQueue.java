package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for CameraPipe's GraphLoop: a command queue whose next command CaptureDispatcher picks
 * (mode 3) and hands back here; with no camera session, a request or mark is recorded as issued.
 */
public final class EventQueue {
    public static final class State {
        public boolean running;

        public final boolean isRunning() {
            return this.running;
        }
    }

    public final ArrayList queue = new ArrayList();
    public final ArrayList issued = new ArrayList();
    public final State state = new State();
    public Object current;
    public QueueListener listener;
    public Map defaultExtras = java.util.Collections.emptyMap();
    public Object config;
    public Map extras = java.util.Collections.emptyMap();
    public Map mergedExtras = java.util.Collections.emptyMap();
    public int configChanges;

    public final synchronized void enqueue(Object event) {
        this.queue.add(event);
    }

    /** Drops every queued request once the session is invalid. */
    public final Object drain(List list, Object continuation) {
        list.remove(ControlEvent.DRAIN);
        for (Object event : new ArrayList(list)) {
            if (event instanceof ItemEvent) {
                release(((ItemEvent) event).item);
                list.remove(event);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public final void release(Object item) {
        this.issued.remove(item);
    }

    public final Object processSuspending(List list, int index, SuspendingEvent event, Object continuation) {
        list.remove(index);
        this.current = event.value;
        return kotlin.Unit.INSTANCE;
    }

    public final void processItem(List list, int index, ItemEvent event, boolean repeat) {
        list.remove(index);
        this.current = event.item;
        this.issued.add(event.item);
    }

    public final void processMark(List list, int index, MarkEvent event) {
        list.remove(index);
        this.issued.add(event);
    }

    public final void processPending(List list, int index, boolean started) {
        list.remove(index);
    }

    public final void onConfigChanged() {
        this.configChanges++;
    }
}
