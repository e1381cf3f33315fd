package unnamed;

/** Stand-in for Compose foundation's BorderStroke under its obfuscated name: width in dp and colour. */
public final class br {
    public final float a;
    public final long b;

    public br(float width, long color) {
        this.a = width;
        this.b = color;
    }
}
