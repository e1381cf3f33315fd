package unnamed;

/** Stand-in for Compose UI's DrawTransform: moves what a draw context draws next (context is that DrawContext). */
public final class DrawTransform {
    public final Object context;

    public DrawTransform(DrawContext context) {
        this.context = context;
    }

    public final void translate(float dx, float dy) {
        ((DrawContext) this.context).getCanvas().translate(dx, dy);
    }
}
