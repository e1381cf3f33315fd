package unnamed;

import kotlin.Unit;

/** Worker op 11 on an open file handle: flushes its data to the volume (the descriptor's fsync). */
public final class CloseRequest implements EntryTransform {
    public final Integer handle;

    public CloseRequest(byte tag, Integer handle) {
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object worker) {
        ((RootWorker) worker).sendModeRequest(this.handle);
        return Unit.INSTANCE;
    }
}
