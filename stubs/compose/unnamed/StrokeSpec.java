package unnamed;

/** Stand-in for Compose foundation's BorderStroke: width in dp and brush. */
public final class StrokeSpec {
    public final float width;
    public final PaintBrush brush;

    public StrokeSpec(float width, PaintBrush brush) {
        this.width = width;
        this.brush = brush;
    }
}
