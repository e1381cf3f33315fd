package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads a job's cancel flag for a provider request: tags 0 and 3 answer whether the flag is still
 * clear, i.e. whether the request is still wanted.
 */
public final class ValueSource implements Task {
    public final AtomicBoolean cancelFlag;
    public final byte tag;

    public ValueSource(AtomicBoolean cancelFlag, byte tag) {
        this.cancelFlag = cancelFlag;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return !cancelFlag.get();
    }
}
