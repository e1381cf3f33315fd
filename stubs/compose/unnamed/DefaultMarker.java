package unnamed;

/** Stand-in for Compose's LocalPinnableContainer: the composition-local key of a node's pinnable container. */
public final class DefaultMarker {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
