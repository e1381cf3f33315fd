package unnamed;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin.concurrent.thread() under another invented name, in the compiler's form with
 * defaults: start(name, block, mask) where mask bit 1 set means isDaemon took its default (false).
 * Hands on to kotlin-stdlib, which starts the thread.
 */
public final class Threads {
    private Threads() {
    }

    public static Thread start(String name, Function0 block, int mask) {
        return ThreadsKt.thread(true, (mask & 2) == 0, null, name, -1, block);
    }
}
