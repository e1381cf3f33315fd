package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/** Stands in for concurrent-futures' completer: completes once with a value, a failure or a cancellation. */
public final class PendingResult {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public final boolean complete(Object value) {
        return future.complete(value);
    }

    public final boolean fail(Throwable error) {
        return future.completeExceptionally(error);
    }

    public final boolean cancel(CancellationException cause) {
        return future.completeExceptionally(cause);
    }

    /** The value once completed; a failure is rethrown as it was given. */
    public final Object getResult() throws Throwable {
        try {
            return future.get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }
}
