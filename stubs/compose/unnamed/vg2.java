package unnamed;

/** Stand-in for Compose foundation's PaddingValues under its obfuscated name. */
public interface vg2 {
}
