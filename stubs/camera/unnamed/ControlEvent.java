package unnamed;

/** Stand-in for CameraPipe's control commands (Drain is its Invalidate, Drop its Abort, Cancel its Stop, Stop its Shutdown). */
public final class ControlEvent implements QueueEvent {
    public static final ControlEvent DRAIN = new ControlEvent("Drain");
    public static final ControlEvent DROP = new ControlEvent("Drop");
    public static final ControlEvent CANCEL = new ControlEvent("Cancel");
    public static final ControlEvent STOP = new ControlEvent("Stop");
    public final String name;

    public ControlEvent(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
