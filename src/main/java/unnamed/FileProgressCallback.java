package unnamed;

import kotlin.Unit;

/**
 * Progress of one file of a folder import, called with (bytes copied, size): keeps the file's
 * bytes and reports the folder's progress as the bytes of the files done so far plus these.
 */
public final class FileProgressCallback implements SuspendFunction2 {
    public final LongRef fileBytes;
    public final ProgressCallback progress;
    public final IntRef processed;
    public final LongRef previousBytes;
    public final IntRef total;

    public FileProgressCallback(LongRef fileBytes, ProgressCallback progress, IntRef processed, LongRef previousBytes, IntRef total) {
        this.fileBytes = fileBytes;
        this.progress = progress;
        this.processed = processed;
        this.previousBytes = previousBytes;
        this.total = total;
    }

    @Override
    public Object invoke(Object copied, Object size) {
        fileBytes.value = ((Number) copied).longValue();
        progress.report(new Progress(processed.value, previousBytes.value + fileBytes.value, 0L, total.value, 4));
        return Unit.INSTANCE;
    }
}
