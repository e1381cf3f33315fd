package unnamed;

/** Stand-in for CameraPipe's Request command: one capture request for the graph's session. */
public final class ItemEvent implements QueueEvent {
    public final Object item;

    public ItemEvent(Object item) {
        this.item = item;
    }
}
