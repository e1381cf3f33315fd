package unnamed;

/** Stand-in for Compose animation's animateDpAsState: the state holds the target. */
public final class DpAnimations {
    public static AnimatedState dpAnimation(float target, AnimSpec spec, Object composer) {
        return new LiveValue(new DpValue(target));
    }
}
