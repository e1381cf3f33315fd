// Stands in for CameraX's Futures.immediateFailedFuture (R8-merged; tag 1 is the only one used).
package unnamed;

public final class FailedFuture extends PendingFuture {
    public final byte tag;

    public FailedFuture(Throwable cause, byte tag) {
        this.tag = tag;
        completeExceptionally(cause);
    }
}
