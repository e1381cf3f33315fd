package unnamed;

/**
 * A capture's hold on the open volume (AppHolder.createEntry): which library entry and volume it
 * writes into, until when, and what runs if the volume goes away first. AppHolder runs worker
 * operations for it (register) while it is alive and drops it on discard/unregister.
 */
public final class RawEntry {
    public final String entryId;
    public final String volumeId;
    public final long expiry;
    public final Task onLost;
    public volatile boolean alive = true;

    public RawEntry(String entryId, String volumeId, long expiry, Task onLost) {
        this.entryId = entryId;
        this.volumeId = volumeId;
        this.expiry = expiry;
        this.onLost = onLost;
    }
}
