package unnamed;

/** Stand-in for Compose UI's ComposeUiNode.Companion, which callers only touch before making a node. */
public final class ComposerHolder {
    public static final ComposerHolder INSTANCE = new ComposerHolder();
}
