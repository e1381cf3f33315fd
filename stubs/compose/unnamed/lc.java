package unnamed;

import android.graphics.Paint;

/** Stand-in for Compose UI's AndroidPaint under its obfuscated name: Y is the platform paint it wraps. */
public final class lc {
    public final Paint Y = new Paint(Paint.ANTI_ALIAS_FLAG);
}
