package unnamed;

/** Stand-in for Compose animation's animateValueAsState: animation is not run, the state holds the target. */
public final class ValueAnimations {
    public static AnimatedState animate(Object target, Object converter, AnimSpec spec, String label, Object composer, int changed) {
        return new LiveValue(target);
    }

    /** animateColorAsState(...).value: the target colour. */
    public static long animateColor(long color, Object composer) {
        return color;
    }
}
