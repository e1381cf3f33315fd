/*
 * Float spring animation spec: position and velocity come from one shared SpringMotion whose final
 * position is set to the target before each step, and duration is estimated analytically from the
 * spring's damped motion. The duration code normalises displacement and velocity by
 * stiffnessScale, finds the roots of the characteristic equation r² + 2ζωr + ω² = 0, and then
 * solves, per damping regime, for when the motion settles within one normalised unit of the
 * target. getPosition and getVelocity both write finalPosition on the same object, so calls with
 * different targets affect each other's spring state.
 */
package unnamed;

public final class SpringSpec implements FloatMotionSpec {
    /**
     * Divides displacement and velocity before the duration search, so the spring counts as
     * settled once within stiffnessScale of the target; with stiffnessScale 0.01 a raw
     * displacement of 1 becomes 100.
     */
    public final float stiffnessScale;
    public final SpringMotion springState;

    public SpringSpec(float dampingRatio, float stiffness, float stiffnessScale) {
        this.stiffnessScale = stiffnessScale;
        SpringMotion spring = new SpringMotion();
        spring.finalPosition = 1.0f;
        spring.naturalFrequency = Math.sqrt(50.0d);
        spring.dampingRatio = 1.0f;
        if (dampingRatio < 0.0f) {
            ArgumentChecks.fail("Damping ratio must be non-negative");
        }
        spring.dampingRatio = dampingRatio;
        if (stiffness <= 0.0f) {
            ArgumentChecks.fail("Spring stiffness constant must be positive.");
        }
        // The spring keeps ω, the square root of stiffness, so stiffness 400 is stored as 20.
        spring.naturalFrequency = Math.sqrt(stiffness);
        this.springState = spring;
    }

    @Override
    public final float getPosition(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        SpringMotion spring = this.springState;
        spring.finalPosition = targetValue;
        // advance packs two floats into one long: the high 32 bits hold position and the low 32
        // bits velocity. Nanoseconds become milliseconds by integer division, so 1,999,999 ns is
        // treated as 1 ms.
        return Float.intBitsToFloat((int) (spring.advance(initialValue, initialVelocity, playTimeNanos / 1000000) >> 32));
    }

    @Override
    public final float getVelocity(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        SpringMotion spring = this.springState;
        spring.finalPosition = targetValue;
        return Float.intBitsToFloat((int) (spring.advance(initialValue, initialVelocity, playTimeNanos / 1000000) & 0xFFFFFFFFL));
    }

    @Override
    public final float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        // End velocity is reported as 0 for every input.
        return 0.0f;
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        SpringMotion spring = this.springState;
        double naturalFrequency = spring.naturalFrequency;
        // Stiffness is recovered as ω², so ω = 20 gives 400.
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float zeta = spring.dampingRatio;
        float sc = this.stiffnessScale;
        float displacement = (initialValue - targetValue) / sc;
        float velocity = initialVelocity / sc;
        long durationMillis;
        if (zeta == 0.0f) {
            // an undamped spring never settles
            durationMillis = 9223372036854L;
        } else {
            double k = stiffness;
            double dampingRatio = zeta;
            double v0 = velocity;
            double y0 = displacement;
            // For k = 400 and ζ = 0.5: 2ζω = 20, discriminant = 400 − 1600 = −1200, dampedFreq =
            // √1200 / 2 ≈ 17.32, and root1 = −10.
            double twoZetaOmega = Math.sqrt(k) * (dampingRatio * 2.0d);
            double discriminant = twoZetaOmega * twoZetaOmega - k * 4.0d;
            double realPart;
            if (discriminant < 0.0d) {
                realPart = 0.0d;
            } else {
                realPart = Math.sqrt(discriminant);
            }
            double imaginaryPart = discriminant < 0.0d ? Math.sqrt(Math.abs(discriminant)) : 0.0d;
            double negated = -twoZetaOmega;
            double root1 = (negated + realPart) * 0.5d;
            double dampedFreq = imaginaryPart * 0.5d;
            double root2 = (negated - realPart) * 0.5d;
            // A spring already at rest on its target needs no time.
            if (y0 == 0.0d && v0 == 0.0d) {
                durationMillis = 0L;
            } else {
                // A negative displacement is mirrored to a positive one, and the velocity is
                // flipped to match, so the regimes below only handle x > 0.
                if (y0 < 0.0d) {
                    v0 = -v0;
                }
                double x = Math.abs(y0);
                double sign = 1.0d;
                double offset = -1.0d;
                double delta = Double.MAX_VALUE;
                double t;
                // Overdamped: y(t) = b·e^(root1·t) + a·e^(root2·t), with y(0) = x and y'(0) = v0.
                // The starting guesses are the times at which each term alone falls to magnitude
                // 1.
                if (dampingRatio > 1.0d) {
                    double rootDiff = root1 - root2;
                    double a = (root1 * x - v0) / rootDiff;
                    double b = x - a;
                    t = Math.log(Math.abs(1.0d / b)) / root1;
                    double t2 = Math.log(Math.abs(1.0d / a)) / root2;
                    // keep the larger of the finite estimates
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    double bRoot1 = b * root1;
                    // This is the time at which y'(t) = 0, the single extremum of the overdamped
                    // curve.
                    double tInflection = Math.log(bRoot1 / (-a * root2)) / (root2 - root1);
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0d)) {
                        if (tInflection > 0.0d) {
                            double peak = Math.exp(root1 * tInflection) * b;
                            // If the extremum stays above −1, the search solves y = 1 (sign −1)
                            // and starts at 0 when a > 0 and b < 0. Otherwise it solves y = −1 and
                            // starts at the inflection point, where y''(t) = 0.
                            if (-(Math.exp(tInflection * root2) * a + peak) < 1.0d) {
                                t = a > 0.0d && b < 0.0d ? 0.0d : t;
                                sign = -1.0d;
                            } else {
                                t = Math.log(-(a * root2 * root2) / (bRoot1 * root1)) / rootDiff;
                            }
                        } else {
                            t = Math.log(-(a * root2 * root2) / (bRoot1 * root1)) / rootDiff;
                        }
                    } else {
                        // No positive extremum means the curve is monotonic after t = 0, so the
                        // search solves y = 1.
                        sign = -1.0d;
                    }
                    double slope1 = Math.exp(root1 * t) * bRoot1;
                    double aRoot2 = a * root2;
                    // Newton iteration
                    if (!(Math.abs(Math.exp(root2 * t) * aRoot2 + slope1) < 0.0001d)) {
                        int i = 0;
                        // Stops once a step changes t by at most 0.001 s, or after 100 iterations.
                        while (delta > 0.001d && i < 100) {
                            i++;
                            double exponent1 = root1 * t;
                            double term1 = Math.exp(exponent1) * b;
                            double exponent2 = root2 * t;
                            double value = Math.exp(exponent2) * a + term1 + sign;
                            double derivative1 = Math.exp(exponent1) * bRoot1;
                            double next = t - value / (Math.exp(exponent2) * aRoot2 + derivative1);
                            delta = Math.abs(t - next);
                            t = next;
                        }
                    }
                } else if (dampingRatio < 1.0d) {
                    // Underdamped: root1 equals −ζω, and the envelope √(c² + x²)·e^(root1·t) is
                    // solved for 1 directly. With k = 400, ζ = 0.5, x = 100, v0 = 0: c ≈ 57.7,
                    // envelope start ≈ 115.5, t = ln(1/115.5)/−10 ≈ 0.475 s, so 474 ms after
                    // truncation.
                    double c = (v0 - root1 * x) / dampedFreq;
                    t = Math.log(1.0d / Math.sqrt(c * c + x * x)) / root1;
                } else {
                    // Critically damped: y(t) = (x + c·t)·e^(root1·t) with root1 = −ω. The second
                    // estimate solves c·t·e^(root1·t) = 1 by six fixed-point steps on its
                    // logarithm.
                    double root1X = root1 * x;
                    double c = v0 - root1X;
                    t = Math.log(Math.abs(1.0d / x)) / root1;
                    double log;
                    double base = log = Math.log(Math.abs(1.0d / c));
                    for (int i = 0; i < 6; i++) {
                        log = base - Math.log(Math.abs(log / root1));
                    }
                    double t2 = log / root1;
                    // keep the larger of the finite estimates
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    // tPeak is where y'(t) = 0. If the value there stays above −1, the search
                    // solves y = 1 (offset −1) and starts at 0 when c < 0. Otherwise offset 1
                    // targets y = −1, starting from the inflection time −2/root1 − x/c.
                    double tPeak = -(root1X + c) / (root1 * c);
                    double exponent = root1 * tPeak;
                    double term = Math.exp(exponent) * x;
                    double peak = Math.exp(exponent) * (c * tPeak) + term;
                    if (!Double.isNaN(tPeak) && !(tPeak <= 0.0d)) {
                        if (tPeak > 0.0d && -peak < 1.0d) {
                            t = c < 0.0d && x > 0.0d ? 0.0d : t;
                        } else {
                            t = -(2.0d / root1) - x / c;
                            offset = 1.0d;
                        }
                    }
                    // Newton iteration
                    int i = 0;
                    while (delta > 0.001d && i < 100) {
                        i++;
                        double exponentT = root1 * t;
                        // The denominator is y'(t) = e^(root1·t)·((root1·t + 1)·c + root1·x).
                        double next = t - (Math.exp(exponentT) * (c * t + x) + offset)
                                / (Math.exp(exponentT) * ((exponentT + 1.0d) * c + root1X));
                        delta = Math.abs(t - next);
                        t = next;
                    }
                }
                // Seconds are truncated to whole milliseconds before scaling to nanoseconds.
                durationMillis = (long) (t * 1000.0d);
            }
        }
        return durationMillis * 1000000L;
    }
}
