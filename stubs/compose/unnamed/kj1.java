package unnamed;

/** Stand-in for Compose's Rect as copied from a MutableRect (obfuscated name). */
public final class kj1 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public kj1(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
