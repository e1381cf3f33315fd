package unnamed;

/** Stand-in for androidx.collection's shared empty set. */
public final class NodeSetHolder {
    public static final NodeCollection INSTANCE = new NodeCollection();
}
