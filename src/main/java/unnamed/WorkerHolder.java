package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A worker in use by a job; cancel kills it. done marks that its exit was awaited. */
public final class WorkerHolder {
    public final RootWorker worker;
    public final AtomicBoolean done = new AtomicBoolean();

    public WorkerHolder(RootWorker worker) {
        this.worker = worker;
    }

    public final void cancel() {
        this.worker.kill();
    }
}
