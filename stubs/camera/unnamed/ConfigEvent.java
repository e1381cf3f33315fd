package unnamed;

import java.util.Map;

/** Stand-in for CameraPipe's Parameters command: new graph parameters with extra request keys. */
public final class ConfigEvent implements QueueEvent {
    public final Object config;
    public final Map extras;

    public ConfigEvent(Object config, Map extras) {
        this.config = config;
        this.extras = extras;
    }
}
