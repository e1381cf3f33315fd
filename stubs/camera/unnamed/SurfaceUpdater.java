// Stands in for CameraX's surface update dispatcher: registered listeners and pending updates.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public class SurfaceUpdater {
    public final Registry registry = new Registry();
    public final HashSet pendingUpdates = new HashSet();

    public static final class Registry {
        public final Object listeners = new ArrayList();
    }
}
