package unnamed;

/** Stand-in for Compose UI's HitTestResult: the modifier nodes a pointer hit, outermost first. */
public final class PrefetchSink {
    public final java.util.ArrayList buffer = new java.util.ArrayList();

    public final void clear() {
        this.buffer.clear();
    }
}
