// Stands in for CameraX's SizeUtil and Compose's packed-size check.
package unnamed;

import android.util.Size;

public final class SizeUtils {
    public static final Size DEFAULT_SIZE = new Size(0, 0);

    public static int area(Size size) {
        return size.getWidth() * size.getHeight();
    }

    public static boolean isUnspecified(long packedSize, long unspecified) {
        return packedSize == unspecified;
    }
}
