package unnamed;

/** Stand-in for Compose foundation's MutableInteractionSource under its obfuscated name: no interactions are emitted here. */
public final class b52 {
}
