package unnamed;

/** Stand-in for Compose UI's DrawScope as a draw block receives it: its density and size; drawing is not shown. */
public class CanvasScope extends ScreenDensity {
    public final Renderer renderer = new Renderer();
    public boolean drawing;

    public CanvasScope(float density) {
        super(density, 1.0F);
    }

    public final void beginDraw() {
        drawing = true;
    }
}
