package unnamed;

import kotlin.Unit;

/** Kind 8: the empty click of a disabled indicator (ConditionalComposable); it does nothing. */
public final class ByteCallback implements Task {
    public final byte kind;

    public ByteCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
