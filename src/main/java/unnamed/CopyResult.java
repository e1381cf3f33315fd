package unnamed;

/**
 * One item copied into the volume: the name it has there, how it ended, whether the volume asks
 * to stop the batch (a part file could not be removed) and the name it may have been saved under.
 */
public final class CopyResult {
    public final String name;
    public final CopyStatus status;
    public final boolean stop;
    public final String possibleName;

    /** Kotlin's constructor with defaults: mask bit 2 leaves stop false, bit 3 possibleName null. */
    public CopyResult(String name, CopyStatus status, boolean stop, String possibleName, int mask) {
        this.name = name;
        this.status = status;
        this.stop = (mask & 4) == 0 && stop;
        this.possibleName = (mask & 8) != 0 ? null : possibleName;
    }
}
