package unnamed;

/**
 * Stand-in for Compose UI's DrawScope drawing functions (drawPath, drawRect, drawLine...) and the
 * draw context's size. This stand-in renders views, not drawings: the calls are taken and left
 * unused. CaptureProcessor and TextureLayer name CameraX's GL renderer the same: its state fields
 * are here too (no GL runs in this stand-in, so configureProgram only records the texture).
 */
public class Renderer {
    public long size;
    public final java.util.concurrent.atomic.AtomicBoolean initialized = new java.util.concurrent.atomic.AtomicBoolean();
    public Thread glThread;
    public Object inputFormat;
    public int textureId;
    public int programTexture;

    public final void configureProgram(int textureId) {
        this.programTexture = textureId;
    }

    public final long size() {
        return size;
    }

    public static void render(Object scope, Object path, Object brush, float alpha, Object style, int defaults) {
    }

    public static void renderCursor(Object scope, Object brush, long topLeft, long size, float alpha, Object style, int defaults) {
    }

    public static void drawShape(Object scope, Object paint, long start, long end, float width, Object content, int defaults) {
    }

    public static void drawColor(Object scope, long color, long topLeft, long size, int defaults) {
    }

    public static void drawBrush(Object scope, Object brush, long topLeft, long size, float alpha, Object style, int defaults) {
    }
}
