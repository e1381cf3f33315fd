package unnamed;

import android.graphics.Canvas;

/** Stand-in for Compose UI's placeholder canvas under an obfuscated name: a canvas with nothing behind it until a real one is set. */
public final class n8 {
    public static final Canvas a = new Canvas();
}
