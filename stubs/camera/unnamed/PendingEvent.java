package unnamed;

/** Stand-in for a pending CameraPipe graph command (and the pending text-layout events of the renderer, which queue the same pair). */
public final class PendingEvent implements QueueEvent {
    public final Object first;
    public final Object second;

    public PendingEvent(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
