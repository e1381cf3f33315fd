// Stands in for camera-pipe's outlined argument failure.
package unnamed;

public final class ConfigErrors {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
