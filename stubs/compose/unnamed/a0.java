package unnamed;

/** Stand-in for R8-merged Compose UI singletons under an obfuscated name; tag 1 is the vertical Top alignment of a spacedBy arrangement. */
public final class a0 {
    public final byte a;

    public a0(byte tag) {
        this.a = tag;
    }
}
