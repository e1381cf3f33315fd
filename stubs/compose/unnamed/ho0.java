package unnamed;

/** Stand-in for Compose UI's Size (width, height) under its obfuscated name. */
public final class ho0 implements go0 {
    public final float a;
    public final float b;

    public ho0(float width, float height) {
        this.a = width;
        this.b = height;
    }
}
