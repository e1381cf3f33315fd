package unnamed;

/** Stand-in for Compose's CompositionLocalMap under an invented name (see ComposeContext). */
public class LocalsMap extends nj2 {
}
