package unnamed;

/** Stand-in for Compose's SnapshotMutationPolicy: a write equivalent to the old value is dropped. */
public interface MutationPolicy {
    boolean isEquivalent(Object a, Object b);
}
