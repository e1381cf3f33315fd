// Stands in for CameraX's AudioSource: state, an unboxed enum (1 configured, 2 started, 3 released) and its callback.
package unnamed;

import java.util.concurrent.Executor;

public final class AudioSourceController {
    public int state = 1;
    public Executor callbackExecutor;
    public CallbackDispatch callback;
}
