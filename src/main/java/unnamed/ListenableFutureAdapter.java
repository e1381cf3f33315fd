/*
 * Exposes one fixed value as an observable backed by an already completed future. Observers are
 * notified through a DispatchTask listener on the given executor, and removeObserver does nothing.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenableFutureAdapter implements ValueObservable {

    /**
     * Shared instance whose future completes with null.
     */
    public static final ListenableFutureAdapter EMPTY_FUTURE = new ListenableFutureAdapter(null);

    public final FailedFuture future;

    public ListenableFutureAdapter(Object value) {
        this.future = FutureUtils.immediateFuture(value);
    }

    @Override
    public final ResultFuture fetchData() {
        return this.future;
    }

    @Override
    public final void addObserver(Executor executor, ValueObserver observer) {
        // The future is already complete, so the task is scheduled on the executor right away
        // rather than waiting for a later value.
        DispatchTask task = new DispatchTask(this, observer, (byte) 24);
        this.future.addListener(task, executor);
    }

    @Override
    public final void removeObserver(ValueObserver observer) {
    }
}
