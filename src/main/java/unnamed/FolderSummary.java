package unnamed;

/**
 * Outcome of adding several files: whether a result asked to stop the batch, how many were saved,
 * failed, are uncertain, and were not processed.
 */
public final class FolderSummary {
    public final boolean stopped;
    public final int saved;
    public final int failed;
    public final int uncertain;
    public final int notProcessed;

    public FolderSummary(boolean stopped, int saved, int failed, int uncertain, int notProcessed) {
        this.stopped = stopped;
        this.saved = saved;
        this.failed = failed;
        this.uncertain = uncertain;
        this.notProcessed = notProcessed;
    }

    @Override
    public String toString() {
        return "FolderSummary(stopped=" + stopped + ", saved=" + saved + ", failed=" + failed + ", uncertain=" + uncertain + ", notProcessed=" + notProcessed + ')';
    }
}
