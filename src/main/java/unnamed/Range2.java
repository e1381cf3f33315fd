/*
 * Immutable range between two boundary objects. Construction checks that the lower bound does not
 * compare above the upper, the lower is not positive infinity and the upper is not negative
 * infinity. of builds a range from two Long endpoints. equals, hashCode and toString all work on
 * the two bounds, with toString writing lower..upper through each bound's own append method.
 */
package unnamed;

import java.io.Serializable;

public final class Range2<T> implements Serializable {
    public static final int SERIAL_VERSION = 0;

    static {
        // The unbounded range; the instance is not kept.
        new Range2(RangeBound.NEGATIVE_INFINITY, RangeBound.POSITIVE_INFINITY);
    }

    public final Boundary lower;
    public final Boundary upper;

    public Range2(Boundary lowerBound, Boundary upperBound) {
        this.lower = lowerBound;
        this.upper = upperBound;

        // The infinity checks reject a range starting at positive infinity or ending at negative
        // infinity even where compareTo alone would allow it.
        if (lowerBound.compareTo(upperBound) > 0 || lowerBound == RangeBound.POSITIVE_INFINITY || upperBound == RangeBound.NEGATIVE_INFINITY) {
            // The message reuses the lower..upper form of toString, so a rejected range reads as
            // it would print.
            StringBuilder message = new StringBuilder(16);
            lowerBound.appendLower(message);
            message.append("..");
            upperBound.appendUpper(message);
            Failures.failArgument("Invalid range: " + message.toString());
        }
    }

    public static <T> Range2<T> of(Long start, Long end) {
        RangeBound lowerCut = new RangeBound(start, (byte) 2);
        ValueCut upperCut = new ValueCut(end);
        return new Range2(lowerCut, upperCut);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Range2) {
            Range2<?> otherRange = (Range2<?>) other;
            return this.lower.equals(otherRange.lower) && this.upper.equals(otherRange.upper);
        }
        
        return false;
    }

    @Override
    public int hashCode() {
        // Mixing with 31 keeps order significant, so swapping the bounds usually gives a different
        // hash, consistent with equals comparing the bounds in order.
        return 31 * this.lower.hashCode() + this.upper.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(16);
        this.lower.appendLower(stringBuilder);
        stringBuilder.append("..");
        this.upper.appendUpper(stringBuilder);
        return stringBuilder.toString();
    }
}
