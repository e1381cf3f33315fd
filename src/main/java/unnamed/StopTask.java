/*
 * Stops one RootWorker from a Callable, either through RootWorker.shutdownWorker or through
 * shutdownUntil the given deadline. It then marks the worker stopped and reports whether its
 * process has ended with status zero.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Shuts a worker down (by the deadline in System.nanoTime() when given); true if it exited. */
public final class StopTask implements Callable<Boolean> {
    public final Long deadline;
    public final RootWorker worker;
    public final byte kind;

    public StopTask(Long deadline, RootWorker worker, byte kind) {
        this.deadline = deadline;
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public final Boolean call() throws Exception {
        RootWorker worker = this.worker;
        if (this.deadline == null) {
            RootWorker.shutdownWorker(worker);
        } else {
            worker.shutdownUntil(this.deadline.longValue());
        }
        // stopped is set once either shutdown call has returned, before the exit is looked at.
        worker.stopped = true;
        // isAlive is checked first because Process.exitValue throws IllegalThreadStateException on
        // a running process; a process still running or exiting nonzero gives false.
        return Boolean.valueOf(!worker.process.isAlive() && worker.process.exitValue() == 0);
    }
}
