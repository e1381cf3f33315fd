package unnamed;

/** The dialog for one library entry (rename, delete); failed is set after a rename that did not take. */
public final class EntryDialogState implements ActivityToken {
    public final Certificate entry;
    public final boolean failed;

    public EntryDialogState(Certificate entry, boolean failed) {
        entry.getClass();
        this.entry = entry;
        this.failed = failed;
    }
}
