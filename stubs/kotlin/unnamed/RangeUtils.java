package unnamed;

import kotlin.ranges.IntRange;

/**
 * Stand-in for kotlin.ranges' until under an invented name: start up to end, end excluded.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static IntRange until(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }
}
