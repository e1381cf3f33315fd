package unnamed;

/** The container that is open: its library entry, its documents root and how it may be used. */
public final class OpenVolume {
    /** Unique for each open; worker operations name the volume they were meant for by it. */
    public final int volumeId;
    public final String entryId;
    public final String label;
    public final String rootId;
    public final String locationId;
    public final boolean readOnly;
    public final boolean restricted;
    public final boolean busy;
    public final boolean pending;
    public final Object session;

    public OpenVolume(int volumeId, String entryId, String label, String rootId, String locationId, boolean readOnly, boolean restricted, boolean busy, boolean pending, Object session) {
        this.volumeId = volumeId;
        this.entryId = entryId;
        this.label = label;
        this.rootId = rootId;
        this.locationId = locationId;
        this.readOnly = readOnly;
        this.restricted = restricted;
        this.busy = busy;
        this.pending = pending;
        this.session = session;
    }
}
