package unnamed;

/**
 * A value set on a node (a measure policy, a modifier) that knows what it means to the plain
 * renderer: applyTo writes the node's kind, callbacks or flags. Other values set on nodes (locals,
 * key hashes) are taken and left unused.
 */
public interface NodePart {
    void applyTo(UiNode node);
}
