// Stands in for BouncyCastle's ECFieldElement as StaticHelpers uses it: copy, then combine (field
// addition) with other elements of the same field. R8 also placed here Compose's interval binary
// search (indexOfSegment) and the ProfileInstaller file magics.
package unnamed;

public abstract class FieldElement {
    /** A baseline profile file starts with "pro" and a zero byte. */
    public static final byte[] PROFILE_MAGIC = {'p', 'r', 'o', 0};
    /** A profile metadata file starts with "prm" and a zero byte. */
    public static final byte[] PROFILE_META_MAGIC = {'p', 'r', 'm', 0};

    public abstract FieldElement copy();

    public abstract FieldElement combine(FieldElement other);

    /** The multiplicative inverse (binary field elements, see AbstractFieldElement). */
    public abstract FieldElement invert();

    /** The index of the segment (sorted by start, contiguous) holding position. */
    public static int indexOfSegment(int position, ObjectList list) {
        int left = 0;
        int right = list.size - 1;
        while (left < right) {
            int middle = left + (right - left) / 2;
            int start = ((Segment) list.elements[middle]).start;
            if (start == position) {
                return middle;
            }
            if (start < position) {
                left = middle + 1;
                if (position < ((Segment) list.elements[left]).start) {
                    return middle;
                }
            } else {
                right = middle - 1;
            }
        }
        return left;
    }
}
