package unnamed;

/** Stand-in for the PaddingValues a Scaffold hands its content (space taken by its bars); kept, not applied. */
public final class ScaffoldPadding {
    public final float top;
    public final float bottom;

    public ScaffoldPadding(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
