package unnamed;

/** Stand-in for Compose's TextRange holder (obfuscated name): b packs start (high 32 bits) and end (low 32 bits). */
public final class yo3 {
    public static int c;
    public final long b;

    public yo3(long b) {
        this.b = b;
    }
}
