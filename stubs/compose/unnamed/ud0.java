package unnamed;

/** Stand-in for ComposeUiNode's companion holder under its obfuscated name; l is the companion. */
public final class ud0 {
    public static final Object l = UiNode.COMPANION;
}
