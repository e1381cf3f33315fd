package unnamed;

/** Stand-in for Compose animation's Fade under its obfuscated name: its animation spec; kept, not run. */
public final class s01 {
    public final xe3 spec;

    public s01(xe3 spec) {
        this.spec = spec;
    }
}
