// Stands in for CameraX's LiveDataObservable value holder: c() is the current value (a dx1) or null.
package unnamed;

public final class c52 {
    public volatile Object value;

    public final Object c() {
        return this.value;
    }
}
