package unnamed;

/** Stands in for the holder of a listener registry whose effect unregisters on dispose. */
public final class ListenerHost {
    public final ListenerRegistry registry = new ListenerRegistry();
}
