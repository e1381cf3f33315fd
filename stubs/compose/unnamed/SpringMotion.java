package unnamed;

/**
 * Stand-in for Compose animation's SpringSimulation: a damped spring pulling towards
 * finalPosition. advance gives value and velocity (floats packed high/low) after a time in ms.
 */
public final class SpringMotion {
    public float finalPosition;
    public double naturalFrequency;
    /**
     * Any value is taken here, unlike Compose's SpringSimulation, which throws when dampingRatio
     * is set below zero.
     */
    public float dampingRatio;

    public final long advance(float lastValue, float lastVelocity, long timeMillis) {
        double x0 = lastValue - this.finalPosition;
        double v0 = lastVelocity;
        double t = timeMillis / 1000.0d;
        double w = this.naturalFrequency;
        double z = this.dampingRatio;
        double x;
        double v;
        if (z > 1.0d) {
            double root = w * Math.sqrt(z * z - 1.0d);
            double gPlus = -z * w + root;
            double gMinus = -z * w - root;
            double b = (gMinus * x0 - v0) / (gMinus - gPlus);
            double a = x0 - b;
            x = a * Math.exp(gMinus * t) + b * Math.exp(gPlus * t);
            v = a * gMinus * Math.exp(gMinus * t) + b * gPlus * Math.exp(gPlus * t);
        } else if (z == 1.0d) {
            double b = v0 + w * x0;
            double decay = Math.exp(-w * t);
            x = (x0 + b * t) * decay;
            v = b * decay - w * x;
        } else {
            double wd = w * Math.sqrt(1.0d - z * z);
            double s = (z * w * x0 + v0) / wd;
            double decay = Math.exp(-z * w * t);
            x = decay * (x0 * Math.cos(wd * t) + s * Math.sin(wd * t));
            v = -z * w * x + decay * wd * (s * Math.cos(wd * t) - x0 * Math.sin(wd * t));
        }
        return (long) Float.floatToRawIntBits((float) (x + this.finalPosition)) << 32 | Float.floatToRawIntBits((float) v) & 0xFFFFFFFFL;
    }
}
