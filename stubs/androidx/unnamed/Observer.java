package unnamed;

/**
 * Stands in for androidx.lifecycle.ProcessLifecycleOwner: counts of started and resumed
 * activities and which of pause/stop was last sent to the process lifecycle.
 */
public final class Observer {
    public final OwnerLifecycle registry;
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    public Observer(iv1 owner) {
        this.registry = new OwnerLifecycle(owner, true);
    }
}
