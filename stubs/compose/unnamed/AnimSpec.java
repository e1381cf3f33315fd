package unnamed;

/** Stand-in for Compose animation's AnimationSpec: kept, not run (animated values jump to their target). */
public class AnimSpec {
    public final float dampingRatio;
    public final float stiffness;

    public AnimSpec(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
