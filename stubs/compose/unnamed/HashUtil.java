package unnamed;

import android.text.TextPaint;

/** Stand-in for small Compose text/unit helpers R8 merged under one name. */
public final class HashUtil {
    /** Sets the paint's alpha from 0..1; NaN leaves it as it is. */
    public static void applyAlpha(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255.0f));
        }
    }

    /** A whole-number size in sp, packed as a TextUnit (type in the high word, float bits low). */
    public static long fromCode(int sp) {
        return 0x100000000L | (Float.floatToRawIntBits((float) sp) & 0xFFFFFFFFL);
    }

    /** BouncyCastle's LMS helper, merged here by R8: i into the digest as four big-endian bytes. */
    public static void updateInt(int i, org.bouncycastle.crypto.Digest digest) {
        digest.update((byte) (i >>> 24));
        digest.update((byte) (i >>> 16));
        digest.update((byte) (i >>> 8));
        digest.update((byte) i);
    }
}
