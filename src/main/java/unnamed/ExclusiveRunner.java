/*
 * Tracks whether work has started, alongside an observable active flag and pending value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExclusiveRunner {
    public final AtomicBoolean started = new AtomicBoolean();
    public final LiveValue activeFlag = LiveValueFactory.of(Boolean.FALSE);
    public final LiveValue pendingValue = LiveValueFactory.of(null);

    public final void startOnce() {
        // started is set only when this update with an UnlockCallback returns false.
        if (!StateUpdater.update(this, null, new UnlockCallback(this, (byte) 0), 2)) {
            started.set(true);
        }
    }
}
