package unnamed;

/** Stand-in for Compose UI's Color(long argb): the ARGB value packed in the high 32 bits. */
public final class ColorMath {
    public static long fromLong(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
