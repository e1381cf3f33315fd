package unnamed;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** Clean-up of a RequestState (tag 0): closes the descriptor left in ref, if any. */
public final class ReleaseAction implements Task {
    public final AtomicReference ref;
    public final byte tag;

    public ReleaseAction(AtomicReference ref, byte tag) {
        this.ref = ref;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        Object held = ref.getAndSet(null);
        if (held instanceof Closeable) {
            try {
                ((Closeable) held).close();
            } catch (Exception ignored) {
                // best effort: the request is over either way
            }
        }
        return Unit.INSTANCE;
    }
}
