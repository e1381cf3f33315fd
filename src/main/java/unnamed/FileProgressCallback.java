package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;

/**
 * Progress of one file of a folder import, called with (bytes copied, size): keeps the file's
 * bytes and reports the folder's progress as the bytes of the files done so far plus these.
 */
public final class FileProgressCallback implements SuspendFunction2 {
    public final Ref.LongRef fileBytes;
    public final ProgressCallback progress;
    public final Ref.IntRef processed;
    public final Ref.LongRef previousBytes;
    public final Ref.IntRef total;

    public FileProgressCallback(Ref.LongRef fileBytes, ProgressCallback progress, Ref.IntRef processed, Ref.LongRef previousBytes, Ref.IntRef total) {
        this.fileBytes = fileBytes;
        this.progress = progress;
        this.processed = processed;
        this.previousBytes = previousBytes;
        this.total = total;
    }

    @Override
    public Object invoke(Object copied, Object size) {
        fileBytes.element = ((Number) copied).longValue();
        progress.report(new Progress(processed.element, previousBytes.element + fileBytes.element, 0L, total.element, 4));
        return Unit.INSTANCE;
    }
}
