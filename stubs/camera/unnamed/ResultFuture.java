// Stands in for Guava's ListenableFuture as CameraX uses it.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ResultFuture extends Future {
    default void addListener(Runnable listener, Executor executor) {
        ((CompletableFuture) this).whenCompleteAsync((v, t) -> listener.run(), executor);
    }
}
