package unnamed;

/** Stand-in for ComposeUiNode.SetCompositeKeyHash's type under its obfuscated name (see NodeSetter). */
public interface df {
}
