// Stands in for CameraX's use case attachment registry: attached use cases by key.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public final class BindingRegistry {
    public final Object lock = new Object();
    public final HashMap boundByKey = new HashMap();
    public final HashSet attached = new HashSet();

    public final void detachAll(HashSet keys) {
        synchronized (this.lock) {
            this.attached.removeAll(keys);
        }
    }

    public final void release(BoundUseCase bound) {
        synchronized (this.lock) {
            this.boundByKey.remove(bound.key);
            bound.released = true;
        }
    }
}
