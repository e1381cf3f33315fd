package unnamed;

/** Stand-in for Compose UI's BiasAlignment.Horizontal under its obfuscated name. */
public final class kq {
    public final float a;

    public kq(float bias) {
        this.a = bias;
    }
}
