// Stands in for CameraX's capture request plan: its capture config (callbacks and tag bundle).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RequestPlan {
    public final Config captureConfig = new Config();

    public static final class Config {
        public final List<CaptureListener> callbacks = new ArrayList<>();
        public Object tagBundle;
    }
}
