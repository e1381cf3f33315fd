/*
 * Packs layout bounds into one long, so a bound of 65535 or more reads back as unbounded and a
 * negative one as 0, where Compose's Constraints throws on a negative or unrepresentable size.
 */
package unnamed;

/**
 * Stand-in for Compose UI's Constraints: min/max width and height packed 16 bits each
 * (minW | maxW << 16 | minH << 32 | maxH << 48), 0xFFFF meaning unbounded.
 */
public final class ConstraintsHelper {
    public static final int INFINITY = 0xFFFF;
    public final long constraints;

    public ConstraintsHelper(long constraints) {
        this.constraints = constraints;
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return clamp(minWidth) | clamp(maxWidth) << 16 | clamp(minHeight) << 32 | clamp(maxHeight) << 48;
    }

    private static long clamp(int v) {
        return v == Integer.MAX_VALUE || v >= INFINITY ? INFINITY : Math.max(v, 0);
    }

    private static int field(long c, int shift) {
        int v = (int) (c >>> shift & 0xFFFF);
        return v == INFINITY ? Integer.MAX_VALUE : v;
    }

    public static int minWidth(long c) {
        return field(c, 0);
    }

    public static int maxWidth(long c) {
        return field(c, 16);
    }

    public static int minHeight(long c) {
        return field(c, 32);
    }

    public static int maxHeight(long c) {
        return field(c, 48);
    }

    public static boolean hasFixedWidth(long c) {
        return minWidth(c) == maxWidth(c);
    }

    public static boolean hasFixedHeight(long c) {
        return minHeight(c) == maxHeight(c);
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != Integer.MAX_VALUE;
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != Integer.MAX_VALUE;
    }

    /** copy(minWidth, maxWidth, minHeight, maxHeight) with Kotlin's $default mask: a set bit keeps that bound. */
    public static long copyWith$default(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return of((defaults & 1) != 0 ? minWidth(c) : minWidth, (defaults & 2) != 0 ? maxWidth(c) : maxWidth,
                (defaults & 4) != 0 ? minHeight(c) : minHeight, (defaults & 8) != 0 ? maxHeight(c) : maxHeight);
    }
}
