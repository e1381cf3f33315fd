package unnamed;

/** The part file an import or export is writing into a volume. */
public final class PendingTask {
    public final int volumeId;
    public final PartFile partFile;

    public PendingTask(int volumeId, PartFile partFile) {
        this.volumeId = volumeId;
        this.partFile = partFile;
    }
}
