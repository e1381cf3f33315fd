package unnamed;

/** Stand-in for a Compose UI point (x, y) under its obfuscated name. */
public final class q22 {
    public final float a;
    public final float b;

    public q22(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
