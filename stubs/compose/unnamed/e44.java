package unnamed;

/** Stand-in for Compose's currentCompositeKeyHash under its obfuscated name. */
public final class e44 {
    public static int D(ga1 composer) {
        return Long.hashCode(((ChangedContext) composer).compoundKeyHash);
    }
}
