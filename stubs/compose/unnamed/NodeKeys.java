package unnamed;

/** Stand-in for the fixed key a requester node is made with. */
public final class NodeKeys {
    public static final Object DEFAULT = new Object();
}
