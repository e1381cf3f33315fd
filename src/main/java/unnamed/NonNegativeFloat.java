/*
 * Represents the range from 0 to value and treats every negative value as one equal case, with a
 * shared hash of -1.
 */
package unnamed;

public final class NonNegativeFloat {
    public final float value;

    public NonNegativeFloat(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NonNegativeFloat) {
            float f = this.value;
            // Two negatives are equal whatever their values, e.g. -1 and -5; otherwise the values
            // must match exactly, and -0.0 equals 0.0 because == is used.
            if ((0.0f <= f || 0.0f <= ((NonNegativeFloat) obj).value) && f != ((NonNegativeFloat) obj).value) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        float f = this.value;
        if (0.0f <= f) {
            // Adding 0.0f turns -0.0 into 0.0, so the two zeros, which equals treats as the same,
            // also hash the same.
            return Float.hashCode(f + 0.0f) + (Float.hashCode(0.0f) * 31);
        }
        return -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(0.0f);
        sb.append("..");
        sb.append(this.value);
        return sb.toString();
    }
}
