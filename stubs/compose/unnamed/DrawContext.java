package unnamed;

/** Stand-in for Compose UI's DrawContext: the canvas drawn on, its size and layout direction, and the transform. */
public final class DrawContext {
    public final CanvasState canvasState;
    public final LayoutDirection layoutDirection;
    public Object transform;

    public DrawContext(CanvasState canvasState, LayoutDirection layoutDirection) {
        this.canvasState = canvasState;
        this.layoutDirection = layoutDirection;
    }

    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    public final long getSize() {
        return canvasState.size;
    }

    public final android.graphics.Canvas getCanvas() {
        return canvasState.canvas;
    }

    /** The canvas and its size (width, height as packed floats). */
    public static final class CanvasState {
        public final android.graphics.Canvas canvas;
        public final long size;

        public CanvasState(android.graphics.Canvas canvas, long size) {
            this.canvas = canvas;
            this.size = size;
        }

        public final long size() {
            return size;
        }
    }
}
