package unnamed;

/** Stand-in for Compose UI's DrawStyle (a stroke of a width in px); kept, not drawn. */
public final class DrawStyle {
    public final float width;

    public DrawStyle(float width) {
        this.width = width;
    }
}
