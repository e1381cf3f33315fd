package unnamed;

/** Reports a finished cleanup of a pending capture on the main thread (null: no error). */
public final class ErrorTask implements Runnable {
    public final JournalRecord record;
    public final Integer message;

    public ErrorTask(JournalRecord record, Integer message, byte tag) {
        this.record = record;
        this.message = message;
    }

    @Override
    public final void run() {
        CaptureManager.INSTANCE.reportError(this.record, this.message);
    }
}
