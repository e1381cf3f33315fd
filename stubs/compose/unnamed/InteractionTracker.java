package unnamed;

/** Stand-in for Compose's MutableInteractionSource under an invented name: the interactions emitted so far. */
public class InteractionTracker {
    public final java.util.List interactions = new java.util.concurrent.CopyOnWriteArrayList();
}
