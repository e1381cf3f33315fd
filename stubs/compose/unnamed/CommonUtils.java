package unnamed;

/** Stand-in for Compose geometry's float formatting (toStringAsFixed(1)) used by toString of rects. */
public final class CommonUtils {
    public static String formatFloat(float f) {
        if (Float.isNaN(f) || Float.isInfinite(f)) {
            return String.valueOf(f);
        }
        return String.valueOf(Math.round(f * 10.0d) / 10.0d);
    }
}
