package unnamed;

/** Stand-in for R8-merged Compose lambdas under an obfuscated name (19 expand, 20 shrink: the size lambdas of a size change); kept, not run. */
public final class ua2 {
    public final byte tag;
    public final int arity;

    public ua2(byte tag, int arity) {
        this.tag = tag;
        this.arity = arity;
    }
}
