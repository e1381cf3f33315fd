package unnamed;

/** Stand-in for Compose UI's Canvas under its obfuscated name: the drawing calls a draw scope makes (AndroidCanvas does them). */
public interface u20 {
    void a(nb image, lc paint);

    void scale(float sx, float sy);

    void rotate(float degrees);

    void d(float radius, long center, lc paint);

    void e(nb image, long srcOffset, long srcSize, long dstSize, lc paint);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void translate(float dx, float dy);

    void drawPath(sc path, lc paint);

    void restore();

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, lc paint);

    void save();

    /** save under the name some callers use. */
    default void l() {
        save();
    }

    void drawLine(long start, long end, lc paint);

    void n();

    void saveLayer(os2 bounds, lc paint);

    void drawRect(float left, float top, float right, float bottom, lc paint);

    void q(float[] matrix);

    void r();

    void s(sc path);

    void t(float left, float top, float right, float bottom, float startAngle, float sweepAngle, lc paint);
}
