// Stands in for CameraX's Futures.immediateFailedFuture (R8-merged; tag 1) and immediateFuture (tag 0).
package unnamed;

public final class FailedFuture extends PendingFuture {
    public final byte tag;

    public FailedFuture(Throwable cause, byte tag) {
        this.tag = tag;
        completeExceptionally(cause);
    }

    /** Tag 0: Futures.immediateFuture, completed with the value. */
    public FailedFuture(Object value) {
        this.tag = 0;
        complete(value);
    }
}
