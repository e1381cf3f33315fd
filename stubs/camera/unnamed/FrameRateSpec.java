// Stands in for camera-pipe's OutputStream stream use case (a value class over a long).
package unnamed;

public final class FrameRateSpec {
    public final long value;

    public FrameRateSpec(long value) {
        this.value = value;
    }

    public static boolean matches(long value, long other) {
        return value == other;
    }
}
