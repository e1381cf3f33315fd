package unnamed;

/** Stand-in for Compose's SelectionHandleAnchor under its obfuscated name. */
public enum n73 {
    Middle
}
