package unnamed;

/** Stand-in for Compose UI's Color companion constants: Unspecified (a colour with no value). */
public final class ColorValues {
    public static final long UNSPECIFIED = 16L;
    public static final int stable = 0;

    /** Color(r, g, b, a) text of a packed sRGB colour, or "Color.Unspecified". */
    public static String describe(long color) {
        if (color == UNSPECIFIED) {
            return "Color.Unspecified";
        }
        long argb = color >>> 32;
        return "Color(" + (argb >> 16 & 0xFF) / 255.0F + ", " + (argb >> 8 & 0xFF) / 255.0F + ", " + (argb & 0xFF) / 255.0F + ", "
                + (argb >> 24 & 0xFF) / 255.0F + ", sRGB IEC61966-2.1)";
    }
}
