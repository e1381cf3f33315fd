package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a process-wide Compose state slot that DefaultLocalValue sets and clears. */
public final class SharedState {
    public static final AtomicReference holder = new AtomicReference();
}
