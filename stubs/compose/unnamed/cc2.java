package unnamed;

/** Stand-in for Compose's Offset boxed (obfuscated name): x in the high 32 bits of a, y in the low. */
public final class cc2 {
    public final long a;

    public cc2(long a) {
        this.a = a;
    }
}
