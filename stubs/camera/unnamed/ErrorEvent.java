package unnamed;

/** Stand-in for a CameraPipe graph command (Error). */
public final class ErrorEvent implements QueueEvent {
    public final Object value;

    public ErrorEvent(Object value) {
        this.value = value;
    }
}
