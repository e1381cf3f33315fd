package unnamed;

/** 0: whether the runner's connection is the one under way. */
public final class UnlockCallback {
    public final ExclusiveRunner runner;
    public final byte kind;

    public UnlockCallback(ExclusiveRunner runner, byte kind) {
        this.runner = runner;
        this.kind = kind;
    }

    public final Object run() {
        synchronized (AppHolder.lock) {
            return Boolean.valueOf(AppHolder.activeRunner == this.runner);
        }
    }
}
