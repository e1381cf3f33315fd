// Stands in for CameraX's Observable.Observer: told each new value.
package unnamed;

public interface ValueObserver {
    void onNewData(Object value);
}
