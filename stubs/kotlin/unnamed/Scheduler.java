package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Stand-in under an invented name for a scheduler that runs queued work (SchedulerTask) until stopped. */
public class Scheduler {
    public volatile boolean stopped;
    public final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();

    public void processPending() {
        Runnable next;
        while (!stopped && (next = pending.poll()) != null) {
            next.run();
        }
    }
}
