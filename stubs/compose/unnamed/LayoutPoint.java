package unnamed;

/** Stand-in for a popup anchor point in pixels. */
public final class LayoutPoint {
    public final float x;
    public final float y;

    public LayoutPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
