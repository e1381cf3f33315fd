/*
 * Describes a background painted from a color, an optional brush and a shape. create builds a new
 * PaintedBackground from these, and update copies them onto an existing node. equals and hashCode
 * cover the same three fields, and hashCode also mixes in the fixed alpha of 1.0 written to every
 * node.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class PainterElement extends EventBase {
   public final long color;
   public final PaintBrush brush;
   public final ShapeNode.Shape shape;

   public PainterElement(long color, PaintBrush brush, ShapeNode.Shape shape, int mask) {
      super();
      // Mask bit 1 replaces the given color with UNSPECIFIED, and bit 2 replaces the brush with
      // null, whatever was passed.
      long resolvedColor = (mask & 1) != 0 ? ColorValues.UNSPECIFIED : color;
      PaintBrush resolvedBrush = (mask & 2) != 0 ? null : brush;
      this.color = resolvedColor;
      this.brush = resolvedBrush;
      this.shape = shape;
   }

   public final boolean equals(Object other) {
      PainterElement that = other instanceof PainterElement ? (PainterElement)other : null;
      if (that != null) {
         long otherColor = that.color;
         int stable = ColorValues.stable;
         // Colors are compared through TimeValue.equal, and brush and shape through equals.
         if (TimeValue.equal(this.color, otherColor) && Intrinsics.areEqual(this.brush, that.brush) && Intrinsics.areEqual(this.shape, that.shape)) {
            return true;
         }
      }

      return false;
   }

   public final EventTarget create() {
      PaintedBackground node = new PaintedBackground();
      node.color = this.color;
      node.brush = this.brush;
      node.alpha = 1.0F;
      node.shape = this.shape;
      // packed size whose both halves are NaN, i.e. not measured yet
      node.cachedSize = 9205357640488583168L;
      return node;
   }

   public final void update(EventTarget other) {
      PaintedBackground node = (PaintedBackground)other;
      node.color = this.color;
      node.brush = this.brush;
      node.alpha = 1.0F;
      ShapeNode.Shape oldShape = node.shape;
      ShapeNode.Shape newShape = this.shape;
      // refreshShape runs only when the shape actually differs. BinaryFieldOps.refresh runs on
      // every update.
      if (!Intrinsics.areEqual(oldShape, newShape)) {
         node.shape = newShape;
         MiscUtils.refreshShape(node);
      }

      BinaryFieldOps.refresh(node);
   }

   public final int hashCode() {
      int stable = ColorValues.stable;
      int hash = Long.hashCode(this.color) * 31;
      PaintBrush brush = this.brush;
      // The constant 1.0 matches the alpha that create and update always set.
      int combined = StringFormat.hashWithFloat(1.0F, (hash + (brush != null ? brush.hashCode() : 0)) * 31, 31);
      return this.shape.hashCode() + combined;
   }
}
