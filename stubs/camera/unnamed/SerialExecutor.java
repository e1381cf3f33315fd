// Stands in for CameraX's SequentialExecutor: runs tasks one at a time, in order, on a delegate.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public boolean running;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this.queue) {
            this.queue.add(task);
            if (this.running) {
                return;
            }
            this.running = true;
        }
        this.delegate.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (this.queue) {
                next = (Runnable) this.queue.poll();
                if (next == null) {
                    this.running = false;
                    return;
                }
            }
            // An exception from a task escapes here and leaves running true; SequentialExecutor
            // logs it and goes on.
            next.run();
        }
    }
}
