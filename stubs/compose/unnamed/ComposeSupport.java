package unnamed;

/** Stand-in for Compose's currentCompositeKeyHash and Modifier.semantics(mergeDescendants) (kept as given). */
public final class ComposeSupport {
    public static int currentKeyHash(ga1 composer) {
        return Long.hashCode(((ChangedContext) composer).compoundKeyHash);
    }

    public static UiModifier childSemantics(UiModifier modifier) {
        return modifier;
    }
}
