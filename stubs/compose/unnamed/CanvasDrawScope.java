package unnamed;

/** Stand-in for Compose UI's CanvasDrawScope: the size being drawn (packed floats) and its DrawContext. */
public final class CanvasDrawScope {
    public final DrawContext drawContext;

    public CanvasDrawScope(DrawContext drawContext) {
        this.drawContext = drawContext;
        drawContext.transform = new DrawTransform(drawContext);
    }

    public final long getSize() {
        return this.drawContext.getSize();
    }

    public final long size() {
        return getSize();
    }
}
