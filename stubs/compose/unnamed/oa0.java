package unnamed;

/** Stand-in for Compose UI's Color helpers under its obfuscated name: Transparent (f) and copy with alpha (b). */
public final class oa0 {
    public static final long f = ColorValue.TRANSPARENT;
    public static final int h = 0;

    public static long b(float alpha, long color) {
        return ColorValue.withAlpha(alpha, color);
    }
}
