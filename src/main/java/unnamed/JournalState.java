package unnamed;

/** What capture-pending.json holds: NoEntry, JournalError or a JournalRecord. */
public interface JournalState {
}
