package unnamed;

/** Stand-in for Compose UI's Outline.Rectangle: a plain rectangle. */
public final class RoundedOutline extends ShapeOutline {
    public final OutlineRect rect;

    public RoundedOutline(OutlineRect rect) {
        this.rect = rect;
    }
}
