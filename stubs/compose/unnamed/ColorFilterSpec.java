package unnamed;

/** Stand-in for Compose UI's ColorFilter: a tint a painter is drawn with; kept, not drawn. */
public final class ColorFilterSpec {
    public final long color;

    public ColorFilterSpec(long color) {
        this.color = color;
    }
}
