/*
 * Holds one shared CornerShape produced by gi.f(0), built once when the class loads.
 */
package unnamed;

public abstract class ImageDefaults {
   public static final CornerShape zeroValue;

   static {
      zeroValue = gi.f(0);
   }
}
