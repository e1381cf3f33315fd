package unnamed;

/** Where copied files go: the open volume (its id for AppHolder.runOnVolume) of library entry entryId, and whether its names ignore case. */
public final class CopyOptions {
    public final int volumeId;
    public final boolean caseInsensitive;
    public final String entryId;

    public CopyOptions(int volumeId, boolean caseInsensitive, String entryId) {
        this.volumeId = volumeId;
        this.caseInsensitive = caseInsensitive;
        this.entryId = entryId;
    }
}
