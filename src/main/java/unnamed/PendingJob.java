package unnamed;

/** The dialog adding a new network location, with its own connect runner. */
public final class PendingJob extends NetworkJob {
    public final ExclusiveRunner job = new ExclusiveRunner();
}
