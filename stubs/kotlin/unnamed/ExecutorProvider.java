package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in under an invented name for the library's provider of its shared scheduled executor. */
public final class ExecutorProvider {
    private static ScheduledExecutorImpl executor;

    private ExecutorProvider() {
    }

    public static synchronized ScheduledExecutorService scheduledExecutor() {
        if (executor == null) {
            executor = new ScheduledExecutorImpl();
        }
        return executor;
    }
}
