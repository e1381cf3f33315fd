package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fires when a worker request outlasts its timeout: if the request has not finished (state 0),
 * marks it timed out (2) and kills the worker, which ends the blocked read or write.
 */
public final class RequestTimeout implements Runnable {
    public final AtomicInteger state;
    public final RootWorker worker;
    public final byte kind;

    public RequestTimeout(AtomicInteger state, RootWorker worker, byte kind) {
        this.state = state;
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.state.compareAndSet(0, 2)) {
            this.worker.stopped = true;
            this.worker.kill();
            this.worker.closeStreams();
        }
    }
}
