package unnamed;

/** Stand-in for Compose's layout coordinates helpers (obfuscated name); the plain renderer measures nothing, so bounds are empty. */
public final class v9 {
    public static v9 t(xa2 node) {
        return new v9();
    }

    /** localBoundingBoxOf(node, clip). */
    public final os2 K(xa2 node, boolean clip) {
        return new os2(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /** The handle position for an anchor; with no laid-out text it is unspecified. */
    public static long x(w73 manager, long size, Object anchor) {
        return 9205357640488583168L;
    }

    /** The platform bitmap behind an ImageBitmap. */
    public static android.graphics.Bitmap e(nb image) {
        return image.bitmap;
    }
}
