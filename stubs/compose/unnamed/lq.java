package unnamed;

/** Stand-in for Compose UI's BiasAlignment under its obfuscated name: -1 start/top, 0 centre, 1 end/bottom. */
public final class lq {
    public final float a;
    public final float b;

    public lq(float horizontal, float vertical) {
        this.a = horizontal;
        this.b = vertical;
    }
}
