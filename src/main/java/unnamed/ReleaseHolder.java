package unnamed;

/**
 * What to run when the broker goes away: first the handshake's cancel, then the session's release.
 * It runs at most once.
 */
public final class ReleaseHolder {
    public Task task;

    public final synchronized void clear() {
        this.task = null;
    }

    public final void release() {
        Task current;
        synchronized (this) {
            current = this.task;
            this.task = null;
        }
        if (current != null) {
            current.invoke();
        }
    }
}
