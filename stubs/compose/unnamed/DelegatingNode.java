package unnamed;

/** Stand-in for Compose UI's CompositionLocalConsumerModifierNode: a modifier node told when the locals it reads change. */
public interface DelegatingNode {
}
