package unnamed;

/**
 * One published value of the session: the state, the open volume (only while Open), the entry being
 * opened or open, and the last failure text. The other fields are read from these.
 */
public final class LockStatus {
    public final LockState state;
    public final OpenVolume volume;
    public final String activeId;
    public final String message;
    public final String lastError;
    public final boolean networkAvailable;
    public final boolean canForget;
    public final boolean mounted;
    public final String locationId;
    public final String path;

    public LockStatus(LockState state, OpenVolume volume, String activeId, String message, boolean networkAvailable) {
        this.state = state;
        this.volume = volume;
        this.activeId = volume != null ? volume.entryId : activeId;
        this.message = message;
        this.lastError = message;
        this.networkAvailable = networkAvailable;
        // A saved password may be dropped after a failed try only when no session holds it.
        this.canForget = state == LockState.Locked;
        this.mounted = volume != null;
        this.locationId = volume != null ? volume.locationId : null;
        this.path = volume != null ? volume.rootId : null;
    }
}
