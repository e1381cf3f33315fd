package unnamed;

/** Stand-in for one running animation of an infinite transition: its current value (animation is not run here). */
public final class AnimationEntry {
    public Object value;

    public AnimationEntry(Object initial) {
        this.value = initial;
    }
}
