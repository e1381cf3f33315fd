// Stands in for CameraX's StateObservable value (a state or an error).
package unnamed;

public final class StoreValue {
    public final Object value;
    public final Throwable error;

    public StoreValue(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
