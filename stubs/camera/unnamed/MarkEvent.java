package unnamed;

/** Stand-in for a CameraPipe graph command (Mark). */
public final class MarkEvent implements QueueEvent {
    public final Object value;

    public MarkEvent(Object value) {
        this.value = value;
    }
}
