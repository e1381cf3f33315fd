package unnamed;

/** Stand-in for Compose UI's RoundRect: bounds in px and the corner radius (x, y packed floats). */
public final class BoundsData {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long cornerRadius;

    public BoundsData(float left, float top, float right, float bottom, long cornerRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.cornerRadius = cornerRadius;
    }
}
