// Stands in for CameraX's list of camera state callbacks.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {
    public final Object entries = new CopyOnWriteArrayList();
}
