package unnamed;

/**
 * Stand-in for Compose UI's DrawScope drawing functions (drawPath, drawRect, drawLine...) and the
 * draw context's size. This stand-in renders views, not drawings: the calls are taken and left
 * unused.
 */
public class Renderer {
    public long size;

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
