package unnamed;

/**
 * Immutable pair of float coefficients with value equality, hashing and a readable text form.
 */
public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingResult)) {
            return false;
        }
        FlingResult flingResult = (FlingResult) obj;
        // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f distinct, unlike ==.
        return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as distanceHash * 31 + velocityHash, which stays consistent with equals because
        // Float.hashCode and Float.compare both work on the same canonical bits.
        return Float.hashCode(this.velocityCoefficient) + (Float.hashCode(this.distanceCoefficient) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbW = new StringBuilder("FlingResult(distanceCoefficient=");
        sbW.append(this.distanceCoefficient);
        sbW.append(", velocityCoefficient=");
        return StringBuilderUtils.finish(sbW, this.velocityCoefficient, ')');
    }
}
