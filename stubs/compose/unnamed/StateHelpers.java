package unnamed;

/** Stand-in for Compose foundation/Material state helpers: collectIsFocusedAsState, MotionScheme specs. */
public final class StateHelpers {
    /** No focus interactions are emitted here, so a field never reads as focused. */
    public static AnimatedState collectIsFocused(InteractionFeed interactions, Object composer, int changed) {
        return new LiveValue(Boolean.FALSE);
    }

    public static MotionSpec animationSpecFor(MotionToken token, Object composer) {
        return token == MotionToken.FastSpatial ? new MotionSpec(0.9F, 1400.0F) : new MotionSpec(1.0F, 3800.0F);
    }
}
