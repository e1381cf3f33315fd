/*
 * Runs one of two scheduler steps, chosen by the type byte. Type 0 hands a type-1 task for the
 * same scheduler to the shared scheduled executor. Any other type processes the scheduler's
 * pending work unless the scheduler has been stopped.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerTask implements Runnable {
    public final byte type;
    public final Scheduler scheduler;

    public SchedulerTask(Scheduler scheduler, byte type) {
        this.type = type;
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ScheduledExecutorService service = ExecutorProvider.scheduledExecutor();
                SchedulerTask followUp = new SchedulerTask(this.scheduler, (byte) 1);
                ScheduledExecutorImpl executor = (ScheduledExecutorImpl) service;
                executor.execute((Runnable) followUp);
                return;
            default:
                if (!this.scheduler.stopped) {
                    this.scheduler.processPending();
                }

        }
    }
}
