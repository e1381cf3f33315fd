// Stands in for camera-pipe's executor shutdown on close (R8-merged; tag 7 is the only one used).
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorTask implements Runnable {
    public final Executor executor;
    public final byte tag;

    public ExecutorTask(Executor executor, byte tag) {
        this.executor = executor;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (this.executor instanceof ExecutorService) {
            ((ExecutorService) this.executor).shutdown();
        }
    }
}
