package unnamed;

/** Stand-in for the end of Compose UI's withTransform: the canvas goes back to what it was before the save. */
public final class DrawContexts {
    public static void restore(DrawContext context, long previousSize) {
        context.getCanvas().restore();
    }
}
