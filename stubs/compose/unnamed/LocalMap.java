package unnamed;

/** Stand-in for Compose's CompositionLocalMap under another invented name (see ComposeContext). */
public interface LocalMap {
}
