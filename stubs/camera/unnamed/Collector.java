// Stands in for CameraX's Observable.Observer: receives new data.
package unnamed;

public interface Collector {
    void a(Object value);
}
