package unnamed;

/** Stand-in for Compose UI's FocusPropertiesModifierNode: sets a node's focus properties. */
public interface FocusSemantics {
    void applySemantics(Listener listener);
}
