/*
 * Paints a background under content, filling either a solid color or a brush (or both), across the
 * whole area when the shape is the rectangle shape, or inside an outline of the shape otherwise.
 * The outline is cached together with the size, layout direction and shape it was built for, and
 * it is rebuilt only when one of those changes. onReset clears that cache, and applySemantics
 * exposes the current shape.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PaintedBackground extends EventTarget implements DrawModifier, ModifierNode, SemanticsModifier {
   /**
    * Packed size of the last drawn area, compared against renderer.size() to decide whether
    * cachedOutline can be reused.
    */
   public long cachedSize;
   public ShapeNode.Shape lastShape;
   public Layout brush;
   public long color;
   public float alpha;
   public ShapeNode.Shape shape;
   public ShapeOutline cachedOutline;
   /**
    * Filled by the DispatchingTask run inside draw, read once, then cleared so it does not keep a
    * stale outline.
    */
   public ShapeOutline pendingOutline;
   public LayoutDirection cachedLayoutDirection;

   @Override
   public final boolean shouldAutoInvalidate() {
      // Returning false means the node is not invalidated automatically; a redraw after a change
      // depends on explicit invalidation, as onReset does.
      return false;
   }

   @Override
   public final void onReset() {
      // Width and height both NaN: no size recorded yet
      this.cachedSize = 9205357640488583168L;
      // Clearing the direction and shape as well as the size forces the next non-rectangle draw to
      // rebuild its outline.
      this.cachedLayoutDirection = null;
      this.cachedOutline = null;
      this.lastShape = null;
      DrawNodes.invalidate(this);
   }

   @Override
   public final void draw(ContentDrawScope scope) {
      Renderer renderer = scope.renderer;
      // This is a reference comparison; the rectangle shape skips outline building and fills the
      // full area.
      if (this.shape == Shapes.RectangleShape) {
         // The color is painted only when it differs from the unspecified sentinel, so a
         // brush-only background draws no color layer.
         if (!ft3.a(this.color, ColorValues.UNSPECIFIED)) {
            Renderer.drawColor(scope, this.color, 0L, 0L, 126);
         }

         Layout brush = this.brush;
         if (brush != null) {
            Renderer.drawBrush(scope, brush, 0L, 0L, this.alpha, null, 118);
         }
      } else {
         ShapeOutline outline;
         // The cached outline is reused only if the size, layout direction and shape all match the
         // previous draw.
         if (TimeValue.equal(renderer.size(), this.cachedSize) && scope.getLayoutDirection() == this.cachedLayoutDirection && Intrinsics.areEqual(this.lastShape, this.shape)) {
            outline = this.cachedOutline;
         } else {
            // The task builds the outline and leaves it in pendingOutline
            ErrorCodes.compute(this, new DispatchingTask(this, scope, (byte) 7));
            outline = this.pendingOutline;
            this.pendingOutline = null;
         }

         // The keys are stored after both the cached path and the rebuild path, so a following
         // frame with the same keys hits the cache.
         this.cachedOutline = outline;
         this.cachedSize = renderer.size();
         this.cachedLayoutDirection = scope.getLayoutDirection();
         this.lastShape = this.shape;
         if (!ft3.a(this.color, ColorValues.UNSPECIFIED)) {
            StorageUtils.drawOutline(scope, outline, this.color);
         }

         Layout brush = this.brush;
         if (brush != null) {
            float alpha = this.alpha;
            FillStyle fill = FillStyle.INSTANCE;
            // Three outline kinds are handled: a rounded rect, a generic outline with or without a
            // path, and a plain path.
            if (outline instanceof RoundedOutline) {
               OutlineRect rect = ((RoundedOutline) outline).rect;
               // Packs x into the high 32 bits and y into the low 32 bits. For x=1.0f (0x3F800000)
               // and y=2.0f (0x40000000) the result is 0x3F80000040000000.
               long topLeft = (long) Float.floatToRawIntBits(rect.x) << 32 | Float.floatToRawIntBits(rect.y) & 0xffffffffL;
               scope.drawRoundRect(brush, topLeft, StorageUtils.rectSize(rect), alpha, fill);
            } else if (outline instanceof GenericOutline) {
               GenericOutline generic = (GenericOutline) outline;
               Scroller path = generic.path;
               // When a generic outline has no path, it is drawn from its bounds rectangle and
               // corner radius instead.
               if (path == null) {
                  BoundsData bounds = generic.bounds;
                  float top = bounds.top;
                  float left = bounds.left;
                  // The high half of cornerRadius is read as a float and then repeated in both
                  // halves of the radius pair below.
                  float radius = Float.intBitsToFloat((int) (bounds.cornerRadius >> 32));
                  long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                  // Width and height come from the edges. For example, left 10 and right 110 give
                  // a width of 100.
                  float width = bounds.right - left;
                  float height = bounds.bottom - top;
                  scope.drawRectOutline(brush, topLeft,
                        (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                        alpha, fill);
               } else {
                  scope.drawScroller(path, brush, alpha, fill, 3);
               }
            } else if (outline instanceof PathOutline) {
               Scroller path = ((PathOutline) outline).path;
               scope.drawScroller(path, brush, alpha, fill, 3);
            } else {
               // Any other outline type goes to Preconditions.throwInternal and skips finishDraw.
               Preconditions.throwInternal();
               return;
            }
         }
      }

      // Reached after both the rectangle branch and the outline branch.
      scope.finishDraw();
   }

   @Override
   public final void applySemantics(SemanticsPropertyReceiver receiver) {
      SemanticsActions.setShape(receiver, this.shape);
   }
}
