package unnamed;

/** Stand-in for ComposeUiNode's Constructor type under another invented name (see FontChoice). */
public interface FontFamilyRef extends NodeFactory {
}
