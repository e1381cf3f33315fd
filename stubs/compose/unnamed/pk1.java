package unnamed;

/** Stand-in for Compose foundation's IntrinsicSize under its obfuscated name. */
public enum pk1 {
    Min,
    Max;
}
