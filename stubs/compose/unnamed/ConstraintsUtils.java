package unnamed;

/** Stand-in for Compose UI's Constraints(...) with its $default mask, and constrainWidth/constrainHeight. */
public final class ConstraintsUtils {
    public static long constraints(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return ConstraintsHelper.of((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? ConstraintsHelper.INFINITY : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? ConstraintsHelper.INFINITY : maxHeight);
    }

    public static int fixWidth(int width, long constraints) {
        return Math.max(ConstraintsHelper.minWidth(constraints), Math.min(ConstraintsHelper.maxWidth(constraints), width));
    }

    public static int fixHeight(int height, long constraints) {
        return Math.max(ConstraintsHelper.minHeight(constraints), Math.min(ConstraintsHelper.maxHeight(constraints), height));
    }
}
