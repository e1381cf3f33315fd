/*
 * Runs each submitted Runnable synchronously on the calling thread, before execute returns.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final byte variant;

    public DirectExecutor(byte mode) {
        this.variant = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable handler) {
        // Variant 0 checks for null explicitly with getClass(); every other variant calls run
        // directly, where a null handler also ends in NullPointerException.
        switch (variant) {
            case 0:
                handler.getClass();
                handler.run();
                break;
            default:
                handler.run();
                break;
        }
    }
}
