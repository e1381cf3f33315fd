package unnamed;

import java.util.concurrent.CancellationException;

/** Stand-in under an invented name for the cancellation a forgotten effect's job is cancelled with (tag 1: it left the composition). */
public final class CancelHandler extends CancellationException {
    public final byte tag;

    public CancelHandler(byte tag) {
        super("The coroutine scope left the composition");
        this.tag = tag;
    }
}
