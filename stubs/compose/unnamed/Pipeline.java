package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Stands in for Compose's saveable state holder: its key, restored values, the wrapper it saves into, and the keys in use. */
public final class Pipeline {
    public final Object config;
    public final Map map;
    public final MapWrapper wrapper;
    public final Set<Object> activeKeys = new LinkedHashSet<>();

    public Pipeline(Object config, Map map, MapWrapper wrapper) {
        this.config = config;
        this.map = map;
        this.wrapper = wrapper;
    }
}
