// Stands in for camera-pipe's OutputStream stream use hint (a value class over a long).
package unnamed;

public final class FrameRateRangeSpec {
    public final long value;

    public FrameRateRangeSpec(long value) {
        this.value = value;
    }

    public static boolean matches(long value, long other) {
        return value == other;
    }
}
