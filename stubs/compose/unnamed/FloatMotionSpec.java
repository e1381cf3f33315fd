package unnamed;

/** Stand-in for Compose animation's FloatAnimationSpec: value and velocity of a float animation over play time. */
public interface FloatMotionSpec {
    float getPosition(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocity(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getEndVelocity(float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);
}
