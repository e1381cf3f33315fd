package unnamed;

/** Stand-in for Compose UI's Size helpers: inset shrinks a size (packed floats) by twice the inset on each axis. */
public final class Geometry {
    public static long inset(float inset, long size) {
        float w = Float.intBitsToFloat((int) (size >> 32)) - inset * 2.0f;
        float h = Float.intBitsToFloat((int) size) - inset * 2.0f;
        return (long) Float.floatToRawIntBits(w) << 32 | Float.floatToRawIntBits(h) & 0xFFFFFFFFL;
    }
}
