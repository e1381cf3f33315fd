package unnamed;

import kotlin.Unit;

/** Progress of the index-th of several added files (tag 0), called with (bytes copied, size). */
public final class ItemProgressCallback implements SuspendFunction2 {
    public final ProgressCallback progress;
    public final int index;
    public final byte tag;

    public ItemProgressCallback(ProgressCallback progress, int index, byte tag) {
        this.progress = progress;
        this.index = index;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object copied, Object size) {
        progress.report(new Progress(index + 1, ((Number) copied).longValue(), ((Number) size).longValue(), 0, 8));
        return Unit.INSTANCE;
    }
}
