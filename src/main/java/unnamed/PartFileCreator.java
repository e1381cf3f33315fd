package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Creates the temporary folder (part path) a folder import is built under, on the target volume's
 * worker, and records it as the pending part file, so an interrupted import can be cleaned up.
 */
public final class PartFileCreator implements EntryTransform {
    public final CapturePattern created;
    public final String partPath;
    public final int volumeId;
    public final PartFile partFile;
    public final AtomicBoolean cancelFlag;
    public final CopyOptions options;

    public PartFileCreator(CapturePattern created, String partPath, int volumeId, PartFile partFile, AtomicBoolean cancelFlag, CopyOptions options) {
        this.created = created;
        this.partPath = partPath;
        this.volumeId = volumeId;
        this.partFile = partFile;
        this.cancelFlag = cancelFlag;
        this.options = options;
    }

    @Override
    public Object invoke(Object worker) {
        FileImporter.ensureNotCancelled(cancelFlag, options);
        FileImporter.pendingTask = new PendingTask(volumeId, partFile);
        ((RootWorker) worker).sendNameRequest(partPath);
        created.value = partPath;
        return partPath;
    }
}
