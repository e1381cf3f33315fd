package unnamed;

/** Stand-in for Compose foundation's BorderStroke: width in dp and what it is drawn with; kept, not drawn. */
public final class Border {
    public final float width;
    public final Object brush;

    public Border(float width, Object brush) {
        this.width = width;
        this.brush = brush;
    }
}
