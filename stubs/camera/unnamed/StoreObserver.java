// Stands in for CameraX's Observable.Observer of store values.
package unnamed;

public interface StoreObserver {
    void onNewData(Object value);

    void onError(Throwable error);
}
