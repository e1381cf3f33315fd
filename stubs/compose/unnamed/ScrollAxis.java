package unnamed;

/** Stands in for Compose's ScrollAxisRange: position gives the current scroll value. */
public final class ScrollAxis {
    public final Task position;

    public ScrollAxis(Task position) {
        this.position = position;
    }
}
