package unnamed;

import android.graphics.Bitmap;

/** Stand-in for Compose UI's ImageBitmap under its obfuscated name: the platform bitmap it wraps. */
public final class nb {
    public final Bitmap bitmap;

    public nb(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
