/*
 * Keeps its owning CaptureView plus a LazyValue delegate that the constructor leaves null.
 */
package unnamed;

public final class LazyHolder implements Lazy {
    public LazyValue delegate;
    public final CaptureView owner;

    public LazyHolder(CaptureView captureView) {
        this.owner = captureView;
        LazyValue.Companion.getClass();
    }
}
