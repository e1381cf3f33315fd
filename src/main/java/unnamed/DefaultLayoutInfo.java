/*
 * Singleton BrushStyle that reports no styling at all: an unspecified color, no brush and a NaN
 * alpha.
 */
package unnamed;

public final class DefaultLayoutInfo implements BrushStyle {
   public static final DefaultLayoutInfo INSTANCE = new DefaultLayoutInfo();

   public final long getColor() {
      int stable = ColorValues.stable;
      return ColorValues.UNSPECIFIED;
   }

   public final PaintBrush getBrush() {
      return null;
   }

   public final float getAlpha() {
      return Float.NaN;
   }
}
