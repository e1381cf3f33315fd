// Stands in for CameraX's ResolvableFuture: completed from outside.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class PendingFuture extends CompletableFuture implements ResultFuture {
    public final void whenDone(Runnable listener, java.util.concurrent.Executor executor) {
        addListener(listener, executor);
    }
}
