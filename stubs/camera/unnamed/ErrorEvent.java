package unnamed;

/** Stand-in for a CameraPipe graph command (Error). */
public final class ErrorEvent implements QueueEvent {
    public final Throwable error;

    public ErrorEvent(Throwable error) {
        this.error = error;
    }
}
