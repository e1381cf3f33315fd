/*
 * Holds a pending-job reference and a lock, and runSuspend runs a RunnerBlock for the runner
 * inside a coroutine scope under the given continuation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SuspendRunner {

    public final AtomicReference pendingJob;
    public final RunnerLock mutex;

    public SuspendRunner() {
        this.pendingJob = new AtomicReference(null);
        this.mutex = new RunnerLock();
    }

    public static Object runSuspend(SuspendRunner runner, ReplyParser onFinish, TaskContinuation continuation) {
        // A null runner throws NullPointerException here, before any block is created.
        runner.getClass();
        return CoroutineHelpers.runInScope(new RunnerBlock(runner, onFinish, null, (byte) 1), continuation);
    }
}
