package unnamed;

/** Stand-in for ComposeUiNode's Constructor type (see FontChoice). */
public interface NodeConstructor extends NodeFactory {
}
