// Stands in for CameraX's Observable: a value source observers subscribe to on an executor.
package unnamed;

import java.util.concurrent.Executor;

public interface ValueObservable {
    ResultFuture fetchData();

    void addObserver(Executor executor, ValueObserver observer);

    void removeObserver(ValueObserver observer);
}
