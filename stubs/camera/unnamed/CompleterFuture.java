// Stands in for CallbackToFutureAdapter's SafeFuture: the future its completer resolves.
package unnamed;

public final class CompleterFuture extends PendingFuture {
    public final FutureCompleter completer;

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    public final boolean fail(Throwable cause) {
        return completeExceptionally(cause);
    }
}
