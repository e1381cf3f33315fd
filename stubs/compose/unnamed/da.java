package unnamed;

/** Stand-in for a Compose UI int-valued inline class (a mode) under its obfuscated name. */
public final class da {
    public final int a;

    public da(int value) {
        this.a = value;
    }
}
