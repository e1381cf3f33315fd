package unnamed;

/** Stand-in for Compose Material's ColorSchemeKeyTokens under its obfuscated name: a colour role. */
public final class va0 {
    public final long a;

    public va0(long argb) {
        this.a = argb << 32;
    }
}
