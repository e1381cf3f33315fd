/*
 * Wraps one CaptureEntry as a JournalState; equality and hash code follow the entry alone.
 */
package unnamed;

/** A pending capture named by capture-pending.json. */
public final class JournalRecord implements JournalState {
    public final CaptureEntry entry;

    public JournalRecord(CaptureEntry entry) {
        // A null entry fails here with a NullPointerException, so equals and hashCode never see
        // null.
        entry.getClass();
        this.entry = entry;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof JournalRecord && entry.equals(((JournalRecord) obj).entry);
    }

    @Override
    public final int hashCode() {
        return entry.hashCode();
    }

    @Override
    public final String toString() {
        return "JournalRecord(entry=" + entry + ")";
    }
}
