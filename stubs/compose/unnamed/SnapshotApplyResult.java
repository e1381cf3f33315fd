package unnamed;

/** Stand-in for Compose's SnapshotApplyResult: failure holds why; check() throws on failure. */
public final class SnapshotApplyResult {
    public final String failure;

    public SnapshotApplyResult(String failure) {
        this.failure = failure;
    }

    public void check() {
        if (failure != null) {
            throw new IllegalStateException("Unsuccessful snapshot apply: " + failure);
        }
    }
}
