// Stands in for a completer callback: b sets the value, d (and onError) fail it.
package unnamed;

public interface Callback3 {
    void b(Object value);

    void d(Throwable error);

    default void onError(Exception error) {
        d(error);
    }
}
