package unnamed;

/** Stand-in for Compose's content-capture manager under an invented name: ids reported to the session, current semantics ids, and the events waiting for the channel (TaggedRunnable tag 2). */
public class ContentCaptureSession2 {
    public CaptureView view;
    public final IntHashSet reportedIds = new IntHashSet();
    public final java.util.Set currentIds = new java.util.HashSet();
    public final java.util.List pendingEvents = new java.util.ArrayList();
    public long eventTimestamp;
    public boolean active;
    public final EventChannel eventChannel = new EventChannel();
    public Object rootSnapshot;
    public boolean checkPending;
    public final java.util.List sentEvents = new java.util.ArrayList();

    /** Stand-in for the conflated wake-up channel: trySend marks it signalled. */
    public static final class EventChannel {
        public volatile Object signal;

        public boolean trySend(Object value) {
            signal = value;
            return true;
        }
    }

    public void reportAppeared(Object root, Object snapshot) {
    }

    /** Keeps only the ids still present, as reported. */
    public void syncReported(java.util.Set current) {
        IntHashSet synced = new IntHashSet();
        for (Object id : current) {
            synced.add(((Number) id).intValue());
        }
        reportedIds.elements = synced.elements;
        reportedIds.metadata = synced.metadata;
    }

    public void flushEvents() {
        sentEvents.addAll(pendingEvents);
        pendingEvents.clear();
    }

    public boolean isActive() {
        return active;
    }

    public java.util.Set currentNodes() {
        return currentIds;
    }

    /** Re-entered by its suspend frame SuspendingContinuation: completes with the value the frame was resumed with. */
    public Object process(SuspendingContinuation frame) {
        frame.label &= Integer.MAX_VALUE;
        return frame.result;
    }
}
