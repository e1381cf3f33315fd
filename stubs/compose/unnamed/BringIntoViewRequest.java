package unnamed;

/** Stand-in for Compose's BringIntoView request under an invented name: the bounds to show and the caller to resume once they are visible (MainActionTask tag 5). */
public final class BringIntoViewRequest {
    public interface Resumer {
        void resume(Object value);
    }

    public final java.util.concurrent.Callable currentBounds;
    public final Resumer continuation;

    public BringIntoViewRequest(java.util.concurrent.Callable currentBounds, Resumer continuation) {
        this.currentBounds = currentBounds;
        this.continuation = continuation;
    }
}
