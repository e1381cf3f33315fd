// Stands in for CameraX's CameraXExecutors: the main-thread executor.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AsyncSupport {
    private static HandlerScheduledExecutor main;

    public static synchronized java.util.concurrent.Executor mainExecutor() {
        if (main == null) {
            main = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
        }
        return main;
    }
}
