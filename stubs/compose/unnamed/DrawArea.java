package unnamed;

/** Stand-in for the DrawScope a border is drawn in: dp conversion and the border strokes (not shown). */
public final class DrawArea extends CanvasScope {
    public DrawArea(float density) {
        super(density);
    }

    public static void drawDashed(DrawArea area, BorderPath path, float width, float radius) {
    }

    public static void drawSolid(DrawArea area, BorderPath path, float width, float radius) {
    }
}
