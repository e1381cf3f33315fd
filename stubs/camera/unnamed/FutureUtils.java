// Stands in for CameraX's Futures.immediateFuture: a future already completed with a value.
package unnamed;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static FailedFuture immediateFuture(Object value) {
        return new FailedFuture(value);
    }
}
