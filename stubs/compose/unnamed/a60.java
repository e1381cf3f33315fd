package unnamed;

import android.graphics.Paint;

/** Stand-in for Compose UI's paint helpers under an obfuscated name: D gives the platform paint of a paint. */
public final class a60 {
    public static Paint D(lc paint) {
        return paint.Y;
    }
}
