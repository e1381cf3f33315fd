/*
 * Immutable holder of twelve long values, compared and hashed field by field. A static helper
 * returns one of two effect sets depending on a mode, each read inside its own composer group.
 */
package unnamed;

public final class EffectValues {
   public final long color1;
   public final long color2;
   public final long color3;
   public final long color4;
   public final long color5;
   public final long color6;
   public final long color7;
   public final long color8;
   public final long color9;
   public final long color10;
   public final long color11;
   public final long color12;

   public EffectValues(long effect1, long effect2, long effect3, long effect4, long effect5, long effect6, long effect7, long effect8, long effect9, long effect10, long effect11, long effect12) {
      this.color1 = effect1;
      this.color2 = effect2;
      this.color3 = effect3;
      this.color4 = effect4;
      this.color5 = effect5;
      this.color6 = effect6;
      this.color7 = effect7;
      this.color8 = effect8;
      this.color9 = effect9;
      this.color10 = effect10;
      this.color11 = effect11;
      this.color12 = effect12;
   }

   /**
    * Only tq3.Off selects FastEffects; every other mode selects DefaultEffects. Each branch opens
    * a group with its own key through W and closes it with p(false), so the two choices stay
    * separate groups and the open and close calls balance.
    */
   public static xe3 getEffects(tq3 mode, ga1 composer) {
      xe3 effects;
      if (mode == tq3.Off) {
         composer.W(1539262271);
         effects = a12.N(u32.FastEffects, composer);
         composer.p(false);
      } else {
         composer.W(1539355581);
         effects = a12.N(u32.DefaultEffects, composer);
         composer.p(false);
      }

      return effects;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof EffectValues) {
         EffectValues effects = (EffectValues) other;
         int ignored = oa0.h;
         // Fields are compared in order through ft3.a, and the first mismatch returns false
         // without checking the rest.
         if (!ft3.a(this.color1, effects.color1)) {
            return false;
         } else if (!ft3.a(color2, effects.color2)) {
            return false;
         } else if (!ft3.a(color3, effects.color3)) {
            return false;
         } else if (!ft3.a(color4, effects.color4)) {
            return false;
         } else if (!ft3.a(color5, effects.color5)) {
            return false;
         } else if (!ft3.a(color6, effects.color6)) {
            return false;
         } else if (!ft3.a(color7, effects.color7)) {
            return false;
         } else if (!ft3.a(color8, effects.color8)) {
            return false;
         } else if (!ft3.a(color9, effects.color9)) {
            return false;
         } else if (!ft3.a(color10, effects.color10)) {
            return false;
         } else if (!ft3.a(color11, effects.color11)) {
            return false;
         } else {
            return ft3.a(color12, effects.color12);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int ignored = oa0.h;
      // The fold starts with color1's hash times 31. gh0.b then folds in color2 through color11
      // with multiplier 31, and color12's hash is added last with no further multiply. equals
      // compares the same twelve fields.
      return gh0.b(gh0.b(gh0.b(gh0.b(gh0.b(gh0.b(gh0.b(gh0.b(gh0.b(gh0.b(Long.hashCode(this.color1) * 31, 31, color2), 31, color3), 31, color4), 31, color5), 31, color6), 31, color7), 31, color8), 31, color9), 31, color10), 31, color11) + Long.hashCode(color12);
   }
}
