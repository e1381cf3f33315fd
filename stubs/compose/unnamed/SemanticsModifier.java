package unnamed;

/** Stand-in for Compose UI's SemanticsModifierNode: writes its semantics properties (none by default). */
public interface SemanticsModifier {
    default void applySemantics(SemanticsPropertyReceiver receiver) {
    }

    default boolean shouldMergeDescendants() {
        return false;
    }

    default boolean shouldClearDescendants() {
        return false;
    }
}
