package unnamed;

import android.graphics.Matrix;

/** Stand-in for Compose UI's DrawTransform: the drawing transform, kept as an Android Matrix. */
public class Transform {
    public final Matrix matrix = new Matrix();

    public final void translate(float left, float top) {
        matrix.preTranslate(left, top);
    }

    public final void rotate(float degrees) {
        matrix.preRotate(degrees);
    }

    public final void scale(float scaleX, float scaleY) {
        matrix.preScale(scaleX, scaleY);
    }
}
