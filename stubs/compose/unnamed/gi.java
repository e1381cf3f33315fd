package unnamed;

/** Stand-in for Compose foundation helpers under its obfuscated name: BorderStroke(width, colour) (a), drawBehind (H) RoundedCornerShape(size) (f) and Matrix.setFrom (Z). */
public final class gi {
    public static br a(float width, long color) {
        return new br(width, color);
    }

    public static UiModifier H(UiModifier modifier, Object drawBlock) {
        return Modifiers.withDrawing(modifier, drawBlock);
    }

    public static CornerShape f(int size) {
        return new CornerShape((byte) size);
    }

    /** Sets a platform matrix from a Compose 4x4 matrix (row-major values, row vectors). */
    public static void Z(android.graphics.Matrix matrix, float[] v) {
        matrix.setValues(new float[]{v[0], v[4], v[12], v[1], v[5], v[13], v[3], v[7], v[15]});
    }
}
