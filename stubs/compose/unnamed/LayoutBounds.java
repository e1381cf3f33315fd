package unnamed;

/** Stand-in for window metrics: the window's bounds in pixels and the display density. */
public final class LayoutBounds {
    public final android.graphics.Rect bounds;
    public final float density;

    public LayoutBounds(android.graphics.Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
