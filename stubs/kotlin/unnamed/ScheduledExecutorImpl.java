package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Stand-in under an invented name for the library's shared scheduled executor: one daemon thread. */
public final class ScheduledExecutorImpl extends ScheduledThreadPoolExecutor {
    public ScheduledExecutorImpl() {
        super(1, r -> {
            Thread t = new Thread(r, "scheduler");
            t.setDaemon(true);
            return t;
        });
    }
}
