package unnamed;

/** Stand-in for Compose UI's Rect (left, top, right, bottom) under its obfuscated name. */
public final class os2 {
    public static final os2 e = new os2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public os2(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
