// Stands in for CameraX's observer notification (R8-merged; tag 0 delivers the current value).
package unnamed;

public final class ObserverUpdate implements Runnable {
    public final StoreObserver observer;
    public final StoreValue value;
    public final byte tag;

    public ObserverUpdate(StoreObserver observer, StoreValue value, byte tag) {
        this.observer = observer;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (this.value == null) {
            return;
        }
        if (this.value.error != null) {
            this.observer.onError(this.value.error);
        } else {
            this.observer.onNewData(this.value.value);
        }
    }
}
