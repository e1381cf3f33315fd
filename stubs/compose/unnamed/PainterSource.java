package unnamed;

/** Stand-in for Compose UI's Painter: its intrinsic size (packed floats, or unspecified) and drawing at a size. */
public abstract class PainterSource {
    public abstract long intrinsicSize();

    /** Draws into the scope at the size with alpha and an optional colour filter (the plain renderer shows nothing). */
    public void draw(ContentDrawScope scope, long size, float alpha, ColorFilterSpec colorFilter) {
    }
}
