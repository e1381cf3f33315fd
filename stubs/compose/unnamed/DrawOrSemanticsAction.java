package unnamed;

/** The placement block of SwitchLambda's layout: places the measured box at the offset its state holds (kept, not run). */
public final class DrawOrSemanticsAction {
    public final AnimatedState offset;
    public final boolean flag;
    public final MeasuredBox box;

    public DrawOrSemanticsAction(AnimatedState offset, boolean flag, MeasuredBox box) {
        this.offset = offset;
        this.flag = flag;
        this.box = box;
    }
}
