package unnamed;

/** Stands in for the semantics property key that makes a node a traversal group. */
public final class PropertyKeys {
    public static final q83 KEY = new q83("IsTraversalGroup");
}
