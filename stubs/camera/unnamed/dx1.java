// Stands in for CameraX's LiveDataObservable.Result: the value (a).
package unnamed;

public final class dx1 {
    public final Object a;

    public dx1(Object a) {
        this.a = a;
    }
}
