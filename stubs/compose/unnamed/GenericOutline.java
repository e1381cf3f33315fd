package unnamed;

/** Stand-in for Compose UI's Outline.Rounded: a rounded rectangle, with a path when its corners differ (else null). */
public final class GenericOutline extends ShapeOutline {
    public final BoundsData bounds;
    public final Scroller path;

    public GenericOutline(BoundsData bounds, Scroller path) {
        this.bounds = bounds;
        this.path = path;
    }
}
