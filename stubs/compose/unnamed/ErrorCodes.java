package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's observeReads / ObserverModifierNode: runs the block now (reads are not tracked here). */
public final class ErrorCodes {
    public static void observeReads(Object node, Object block) {
        if (block instanceof Function0) {
            ((Function0) block).invoke();
        } else {
            ((Callback) block).invoke();
        }
    }

    public static void compute(Object node, Object block) {
        observeReads(node, block);
    }
}
