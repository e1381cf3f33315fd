package unnamed;

/** Stands in for a delayed timeout callback: runs its action when the delay passes. */
public final class TimeoutWatchdog implements Runnable {
    public final Runnable onTimeout;

    public TimeoutWatchdog(Runnable onTimeout) {
        this.onTimeout = onTimeout;
    }

    @Override
    public final void run() {
        onTimeout.run();
    }
}
