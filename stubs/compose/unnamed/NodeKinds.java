package unnamed;

/** Stand-in for Compose UI's NodeKind.mask: a node kind is already its bit. */
public final class NodeKinds {
    public static int mask(int kind) {
        return kind;
    }
}
