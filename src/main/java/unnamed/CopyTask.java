package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;

/**
 * First volume step of FileImporter.importFile: creates the part file the document is copied
 * into and keeps its handle in handleRef. cleanupAllowed and pending are set before the part file
 * is made, so a failure from here on removes it; a part file at the volume's root is registered
 * as FileImporter.pendingTask so the documents provider leaves it alone.
 */
public final class CopyTask implements EntryTransform {
    public final Document document;
    public final Ref.BooleanRef pending;
    public final String partPath;
    public final Ref.BooleanRef cleanupAllowed;
    public final PartFile partFile;
    public final int volumeId;
    public final CapturePattern handleRef;

    public CopyTask(Document document, Ref.BooleanRef pending, String partPath, Ref.BooleanRef cleanupAllowed, PartFile partFile, int volumeId, CapturePattern handleRef) {
        this.document = document;
        this.pending = pending;
        this.partPath = partPath;
        this.cleanupAllowed = cleanupAllowed;
        this.partFile = partFile;
        this.volumeId = volumeId;
        this.handleRef = handleRef;
    }

    @Override
    public Object invoke(Object value) {
        RootWorker worker = (RootWorker) value;
        document.checkOpen();
        cleanupAllowed.element = true;
        if (partFile != null) {
            FileImporter.pendingTask = new PendingTask(volumeId, partFile);
        }
        pending.element = true;
        handleRef.value = Integer.valueOf(worker.sendFlagRequest(partPath, true));
        return Unit.INSTANCE;
    }
}
