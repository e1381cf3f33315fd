package unnamed;

/** Stand-in for Compose's CompositionLocalConsumerModifierNode: a node that reads composition locals. */
public interface NodeSource {
    Object currentValueOf(Object local);
}
