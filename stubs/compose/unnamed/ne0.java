package unnamed;

/** Stand-in for ComposeUiNode.Constructor's type under its obfuscated name (see NodeFactory, FontChoice). */
public interface ne0 extends NodeFactory {
}
