package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads a job's cancel flag for a provider request: tags 0 and 2 answer whether the flag is still
 * clear, i.e. whether the request is still wanted. Tag 3 is an export's progress: it marks the
 * flag (the document now holds written bytes, which a failed export leaves for the user to
 * remove) and the export goes on.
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
        if (this.tag == 3) {
            cancelFlag.set(true);
            return true;
        }
        return !cancelFlag.get();
    }
}
