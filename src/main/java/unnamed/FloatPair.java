/*
 * Immutable pair of floats whose equals and hashCode are built from FloatComparator.equal and
 * StringFormat.mix calls, where first is the only field-dependent input and the remaining inputs
 * are fixed at 0.0f.
 */
package unnamed;

public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || !(other instanceof FloatPair))
            return false;
        FloatPair floatPair = (FloatPair) other;
        return FloatComparator.equal(0.0f, 0.0f) && FloatComparator.equal(0.0f, 0.0f) && FloatComparator.equal(0.0f, 0.0f) && FloatComparator.equal(first, floatPair.first) && FloatComparator.equal(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        // The hash seeds with the hash of 0.0f and mixes in fixed values and first, multiplying by
        // 31.
        int h = Float.hashCode(0.0f);
        h = StringFormat.mix(0.0f, h * 31, 31);
        h = StringFormat.mix(0.0f, h, 31);
        h = StringFormat.mix(first, h, 31);
        return Float.hashCode(0.0f) + h;
    }
}
