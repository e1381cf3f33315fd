/*
 * Draw step that first draws the layout's own content and then draws a shape with the stored paint
 * on top of it. With clip set, the shape is drawn directly with startOffset. Otherwise the x of
 * the packed startOffset is compared with scrollOffset. Below it, the shape is drawn with an inner
 * rectangle cut out. At or above it, the shape is drawn with the size from Geometry.inset and the
 * content style. Packed longs hold one float's bits in the high 32 bits and another in the low 32
 * bits.
 */
package unnamed;

import kotlin.Unit;

public final class DrawClipOp implements EntryTransform {
    public final boolean clip;
    public final Layout paint;
    public final long startOffset;
    public final float scrollOffset;
    public final float contentOffset;
    public final long contentAlpha;
    public final long viewportAlpha;
    public final DrawStyle content;

    public DrawClipOp(boolean clip, PaintBrush paint, long startOffset, float scrollOffset, float contentOffset,
            long contentAlpha, long viewportAlpha, DrawStyle content) {
        this.clip = clip;
        this.paint = paint;
        this.startOffset = startOffset;
        this.scrollOffset = scrollOffset;
        this.contentOffset = contentOffset;
        this.contentAlpha = contentAlpha;
        this.viewportAlpha = viewportAlpha;
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver) {
        ContentDrawScope scope = (ContentDrawScope) receiver;
        scope.drawContent();
        CanvasDrawScope canvasDrawScope = scope.canvasDrawScope;
        if (clip) {
            Renderer.drawShape(scope, paint, 0L, 0L, startOffset, null, 246);
        } else {
            // x component of the packed offset
            float startX = Float.intBitsToFloat((int) (startOffset >> 32));
            // The cut-out branch runs only while the packed x is strictly below scrollOffset;
            // equal values take the inset branch.
            if (startX < scrollOffset) {
                // Width and height come from the high and low halves of the packed canvas size;
                // with size 100 by 40 and contentOffset 4, the DIFFERENCE clip removes (4,4) to
                // (96,36), so only a 4-unit border of the shape is painted.
                float cropWidth = Float.intBitsToFloat((int) (canvasDrawScope.getSize() >> 32)) - contentOffset;
                float cropHeight = Float.intBitsToFloat((int) (canvasDrawScope.getSize() & 0xffffffffL))
                        - contentOffset;
                DrawContext drawContext = canvasDrawScope.drawContext;
                long previousSize = drawContext.getSize();
                // The canvas is saved before clipping and restored in finally, so the DIFFERENCE
                // clip cannot leak into later drawing even if drawShape throws; previousSize is
                // handed back to DrawContexts.restore.
                drawContext.getCanvas().save();
                try {
                    ((DrawContext) ((DrawTransform) drawContext.transform).context).getCanvas()
                            .clipRect(contentOffset, contentOffset, cropWidth, cropHeight, android.graphics.Region.Op.DIFFERENCE);
                    Renderer.drawShape(scope, paint, 0L, 0L, startOffset, null, 246);
                } finally {
                    DrawContexts.restore(drawContext, previousSize);
                }
            } else {
                long topBottomThickness = Geometry.inset(scrollOffset, startOffset);
                Renderer.drawShape(scope, paint, contentAlpha, viewportAlpha, topBottomThickness, content, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
