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
}
