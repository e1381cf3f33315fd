package unnamed;

/** Stand-in for Compose's PersistentCompositionLocalMap under its obfuscated name (see ComposeContext). */
public class nj2 {
}
