package unnamed;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin.concurrent.thread() under its obfuscated name, in the form the compiler
 * gives a call with defaults: z(name, block, mask) where mask bit 1 set means isDaemon took its
 * default (false). Hands on to kotlin-stdlib, which starts the thread.
 */
public final class i82 {
    private i82() {
    }

    public static Thread z(String name, c81 block, int mask) {
        boolean daemon = (mask & 2) == 0;
        return ThreadsKt.thread(true, daemon, null, name, -1, (Function0) block);
    }
}
