package unnamed;

/** Stand-in for a CameraPipe graph command (Suspending). */
public final class SuspendingEvent implements QueueEvent {
    public final Object value;

    public SuspendingEvent(Object value) {
        this.value = value;
    }
}
