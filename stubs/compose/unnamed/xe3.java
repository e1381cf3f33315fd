package unnamed;

/** Stand-in for Compose animation's FiniteAnimationSpec under its obfuscated name; kept, not run. */
public final class xe3 {
}
