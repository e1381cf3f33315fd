package unnamed;

/** Stand-in for Compose's SnapshotMutationPolicy under its obfuscated name: a(old, new) tells equivalent writes. */
public interface oj {
    boolean a(Object a, Object b);
}
