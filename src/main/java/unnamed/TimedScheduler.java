/*
 * Scheduler contract for resuming a waiter, or running a task, after a delay in milliseconds.
 */
package unnamed;

public interface TimedScheduler {
    void scheduleResumeAfterDelay(long timeMillis, CancellableWaiter cancellableContinuation);

    Disposable invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineCtx context);
}
