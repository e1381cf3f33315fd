package unnamed;

/** Stand-in for Compose foundation's RowScope under its obfuscated name (content receiver; carries nothing). */
public final class zb3 {
}
