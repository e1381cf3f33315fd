package unnamed;

/** Stand-in for Compose UI's ObserverModifierNode: a modifier node that reads state while drawing. */
public interface ModifierNode {
}
