/*
 * Creates the daemon threads that run worker timeouts and worker jobs, so none of them keeps the
 * JVM alive.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Daemon threads for worker timeouts (8) and worker jobs (9). */
public final class WorkerThreadFactory implements ThreadFactory {
    public final byte kind;

    public WorkerThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Kind 8 gets the timeout name; every other kind, 9 included, gets the plain worker name.
        Thread thread = new Thread(runnable, this.kind == 8 ? "valsara-worker-timeout" : "valsara-worker");
        thread.setDaemon(true);
        return thread;
    }
}
