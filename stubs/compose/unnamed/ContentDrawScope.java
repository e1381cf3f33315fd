package unnamed;

/**
 * Stand-in for Compose UI's ContentDrawScope: a draw modifier's scope (canvasDrawScope, also
 * named state); drawContent runs the content's drawing, which the plain renderer leaves to views.
 */
public class ContentDrawScope {
    public final CanvasDrawScope canvasDrawScope;
    public final CanvasDrawScope state;
    public final Renderer renderer = new Renderer();
    public Runnable content;

    public ContentDrawScope(DrawContext drawContext) {
        this.canvasDrawScope = new CanvasDrawScope(drawContext);
        this.state = this.canvasDrawScope;
        this.renderer.size = drawContext.getSize();
    }

    /** The draw modifier is done with its own drawing: the content comes next. */
    public final void finishDraw() {
        drawContent();
    }

    /** A platform paint for a brush (a solid colour; other brushes are not drawn) at an alpha. */
    static android.graphics.Paint paint(Layout brush, float alpha) {
        android.graphics.Paint p = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        p.setColor(brush instanceof PaintBrush ? (int) (((PaintBrush) brush).color >>> 32) : 0);
        p.setAlpha(Math.round(p.getAlpha() * Math.max(0.0f, Math.min(1.0f, alpha))));
        return p;
    }

    public final void drawRoundRect(Layout brush, long topLeft, long size, float alpha, FillStyle style) {
        drawRectOutline(brush, topLeft, size, 0L, alpha, style);
    }

    public final void drawRectOutline(Layout brush, long topLeft, long size, long cornerRadius, float alpha, FillStyle style) {
        float x = Float.intBitsToFloat((int) (topLeft >> 32));
        float y = Float.intBitsToFloat((int) topLeft);
        this.canvasDrawScope.drawContext.getCanvas().drawRoundRect(x, y, x + Float.intBitsToFloat((int) (size >> 32)), y + Float.intBitsToFloat((int) size),
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) cornerRadius), paint(brush, alpha));
    }

    public final void drawScroller(Scroller path, Layout brush, float alpha, FillStyle style, int defaults) {
        this.canvasDrawScope.drawContext.getCanvas().drawPath(path.path, paint(brush, alpha));
    }

    public final void drawContent() {
        if (this.content != null) {
            this.content.run();
        }
    }

    public final LayoutDirection getLayoutDirection() {
        return this.canvasDrawScope.drawContext.getLayoutDirection();
    }
}
