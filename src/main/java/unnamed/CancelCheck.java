package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/** Throws CancelledException once the copy is cancelled or its target volume went away. */
public final class CancelCheck implements Task {
    public final AtomicBoolean cancelFlag;
    public final CopyOptions options;

    public CancelCheck(AtomicBoolean cancelFlag, CopyOptions options) {
        this.cancelFlag = cancelFlag;
        this.options = options;
    }

    @Override
    public Object invoke() {
        FileImporter.ensureNotCancelled(cancelFlag, options);
        return Unit.INSTANCE;
    }
}
