/*
 * Gives the brush, alpha and packed color value that are used to paint a fill.
 */
package unnamed;

public interface BrushStyle {
   Layout getBrush();

   float getAlpha();

   long getColor();
}
