/*
 * Wraps an IntrinsicMeasurable2 and forwards every intrinsic-size query and parentData to it
 * unchanged. measure is the only method that uses the two enum fields. It turns packed constraints
 * into a FixedSizeItem. One side of that item is the delegate's min or max intrinsic size along
 * the chosen dimension. The other side is the constraint's max on the cross axis, or 32767 when
 * that axis is unbounded. kind decides which of three enum families the fields are cast to, and it
 * is copied into every item built.
 */
package unnamed;

public final class ConstraintsDelegate implements IntrinsicMeasurable2 {
   /**
    * Expected to be 0, 1 or something else. It picks the enum types used by measure's casts and
    * becomes the last FixedSizeItem argument. The forwarding methods return the same delegate
    * result for every kind.
    */
   public final byte kind;
   public final IntrinsicMeasurable2 delegate;
   /**
    * Despite its name, measure casts this to a bound type and compares it with that type's Max
    * constant. So it chooses between the max and min intrinsic queries.
    */
   public final Enum axisEnum;
   /**
    * Cast by measure to a dimension type. Width means the item's first side is the intrinsic
    * width. Any other value means the second side is the intrinsic height.
    */
   public final Enum sizeEnum;

   public ConstraintsDelegate(IntrinsicMeasurable2 delegate, Enum axisEnum, Enum sizeEnum, byte kind) {
      this.kind = kind;
      this.delegate = delegate;
      this.axisEnum = axisEnum;
      this.sizeEnum = sizeEnum;
   }

   /**
    * Each branch makes the same call, so kind has no effect here. The same holds for the other
    * forwarding methods.
    */
   public final int minIntrinsicWidth(int height) {
      switch(this.kind) {
      case 0:
         return this.delegate.minIntrinsicWidth(height);
      case 1:
         return this.delegate.minIntrinsicWidth(height);
      default:
         return this.delegate.minIntrinsicWidth(height);
      }
   }

   public final int maxIntrinsicWidth(int height) {
      switch(this.kind) {
      case 0:
         return this.delegate.maxIntrinsicWidth(height);
      case 1:
         return this.delegate.maxIntrinsicWidth(height);
      default:
         return this.delegate.maxIntrinsicWidth(height);
      }
   }

   public final int minIntrinsicHeight(int width) {
      switch(this.kind) {
      case 0:
         return this.delegate.minIntrinsicHeight(width);
      case 1:
         return this.delegate.minIntrinsicHeight(width);
      default:
         return this.delegate.minIntrinsicHeight(width);
      }
   }

   public final FixedSizeItem measure(long info) {
      byte kind = this.kind;
      Enum minMax = this.axisEnum;
      Enum widthHeight = this.sizeEnum;
      IntrinsicMeasurable2 delegate = this.delegate;
      // Used for the cross-axis side whenever the constraints leave that axis unbounded.
      int startInfinity = 32767;
      switch(kind) {
      case 0: {
         IntrinsicDimension dimension = (IntrinsicDimension)widthHeight;
         IntrinsicBound bound = (IntrinsicBound)minMax;
         IntrinsicBound max = IntrinsicBound.Max;
         // Example: Width with Max and a bounded max height of 200 gives
         // FixedSizeItem(delegate.maxIntrinsicWidth(200), 200, 0). If height is unbounded, the
         // second side becomes 32767, but the intrinsic query still receives maxHeight(info).
         return dimension == IntrinsicDimension.Width ? new FixedSizeItem(bound == max ? delegate.maxIntrinsicWidth(ConstraintsHelper.maxHeight(info)) : delegate.minIntrinsicWidth(ConstraintsHelper.maxHeight(info)), ConstraintsHelper.hasBoundedHeight(info) ? ConstraintsHelper.maxHeight(info) : startInfinity, (byte)0) : new FixedSizeItem(ConstraintsHelper.hasBoundedWidth(info) ? ConstraintsHelper.maxWidth(info) : startInfinity, bound == max ? delegate.maxIntrinsicHeight(ConstraintsHelper.maxWidth(info)) : delegate.minIntrinsicHeight(ConstraintsHelper.maxWidth(info)), (byte)0);
      }
      case 1: {
         // These casts throw ClassCastException if the enums passed to the constructor do not
         // belong to the family that kind selects.
         IntrinsicDimension2 dimension = (IntrinsicDimension2)widthHeight;
         IntrinsicBound2 bound = (IntrinsicBound2)minMax;
         IntrinsicBound2 max = IntrinsicBound2.Max;
         return dimension == IntrinsicDimension2.Width ? new FixedSizeItem(bound == max ? delegate.maxIntrinsicWidth(ConstraintsHelper.maxHeight(info)) : delegate.minIntrinsicWidth(ConstraintsHelper.maxHeight(info)), ConstraintsHelper.hasBoundedHeight(info) ? ConstraintsHelper.maxHeight(info) : startInfinity, (byte)1) : new FixedSizeItem(ConstraintsHelper.hasBoundedWidth(info) ? ConstraintsHelper.maxWidth(info) : startInfinity, bound == max ? delegate.maxIntrinsicHeight(ConstraintsHelper.maxWidth(info)) : delegate.minIntrinsicHeight(ConstraintsHelper.maxWidth(info)), (byte)1);
      }
      // Any kind other than 0 and 1 uses the third enum family and tags the item with 2.
      default: {
         IntrinsicDimension3 dimension = (IntrinsicDimension3)widthHeight;
         IntrinsicBound3 bound = (IntrinsicBound3)minMax;
         IntrinsicBound3 max = IntrinsicBound3.Max;
         return dimension == IntrinsicDimension3.Width ? new FixedSizeItem(bound == max ? delegate.maxIntrinsicWidth(ConstraintsHelper.maxHeight(info)) : delegate.minIntrinsicWidth(ConstraintsHelper.maxHeight(info)), ConstraintsHelper.hasBoundedHeight(info) ? ConstraintsHelper.maxHeight(info) : startInfinity, (byte)2) : new FixedSizeItem(ConstraintsHelper.hasBoundedWidth(info) ? ConstraintsHelper.maxWidth(info) : startInfinity, bound == max ? delegate.maxIntrinsicHeight(ConstraintsHelper.maxWidth(info)) : delegate.minIntrinsicHeight(ConstraintsHelper.maxWidth(info)), (byte)2);
      }
      }
   }

   public final int maxIntrinsicHeight(int width) {
      switch(this.kind) {
      case 0:
         return this.delegate.maxIntrinsicHeight(width);
      case 1:
         return this.delegate.maxIntrinsicHeight(width);
      default:
         return this.delegate.maxIntrinsicHeight(width);
      }
   }

   public final Object parentData() {
      switch(this.kind) {
      case 0:
         return this.delegate.parentData();
      case 1:
         return this.delegate.parentData();
      default:
         return this.delegate.parentData();
      }
   }
}
