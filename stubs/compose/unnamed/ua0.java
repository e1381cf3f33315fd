package unnamed;

/** Stand-in for Compose Material's ColorScheme under its obfuscated name; i0 caches the toggle colours. */
public final class ua0 {
    public x53 i0;
}
