// Stands in for CallbackToFutureAdapter.Completer: sets its future's value or failure.
package unnamed;

public final class FutureCompleter {
    public Object tag;
    public CompleterFuture future;
    public PendingFuture cancellationFuture;

    public final boolean set(Object value) {
        return this.future != null && this.future.complete(value);
    }

    public final boolean setException(Throwable cause) {
        return this.future != null && this.future.completeExceptionally(cause);
    }
}
