package unnamed;

/** Stand-in for Compose Material's motion-scheme animation spec (a spring); see AnimSpec. */
public final class MotionSpec extends AnimSpec {
    public MotionSpec(float dampingRatio, float stiffness) {
        super(dampingRatio, stiffness);
    }
}
