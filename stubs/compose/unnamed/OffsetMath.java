package unnamed;

/** Stand-in for Compose UI's Offset.round(): a float Offset (packed) to the nearest IntOffset (packed). */
public final class OffsetMath {
    public static long toIntOffset(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }
}
