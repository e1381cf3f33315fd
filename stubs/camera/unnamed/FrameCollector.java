// Stands in for CameraX's capture result collector: results by key until closed; onFrameAdded tells its listener.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class FrameCollector {
    public final Object lock = new Object();
    public boolean closed;
    public final Map<Object, FrameRecord> frames = new LinkedHashMap<>();
    public Runnable listener;

    public final void onFrameAdded() {
        Runnable current = listener;
        if (current != null) {
            current.run();
        }
    }
}
