package unnamed;

/** A container added to the library: its entry, and whether library.json was rewritten to hold it. */
public final class ImportResult {
    public final Certificate entry;
    public final boolean confirmed;

    public ImportResult(Certificate entry, boolean confirmed) {
        this.entry = entry;
        this.confirmed = confirmed;
    }
}
