package unnamed;

/** Stand-in for Compose UI's Outline.Generic: any shape, as a path. */
public final class PathOutline extends ShapeOutline {
    public final Scroller path;

    public PathOutline(Scroller path) {
        this.path = path;
    }
}
