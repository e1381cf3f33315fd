package unnamed;

/** Stand-in for a border's style: dashed or solid, width and corner radius in dp. */
public final class BorderStyle {
    public final boolean dashed;
    public final float width;
    public final float radius;

    public BorderStyle(boolean dashed, float width, float radius) {
        this.dashed = dashed;
        this.width = width;
        this.radius = radius;
    }
}
