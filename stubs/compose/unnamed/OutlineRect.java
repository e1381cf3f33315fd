package unnamed;

/** Stand-in for Compose UI's Rect as an outline holds it: left (x), top (y), right, bottom in px. */
public final class OutlineRect {
    public final float x;
    public final float y;
    public final float right;
    public final float bottom;

    public OutlineRect(float x, float y, float right, float bottom) {
        this.x = x;
        this.y = y;
        this.right = right;
        this.bottom = bottom;
    }
}
