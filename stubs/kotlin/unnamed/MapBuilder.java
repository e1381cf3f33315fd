package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Kotlin's buildMap builder: entries put in order; build returns a read-only map. */
public final class MapBuilder {
    public final LinkedHashMap map = new LinkedHashMap();

    public final void putAll(Map other) {
        this.map.putAll(other);
    }

    public final Map build() {
        return java.util.Collections.unmodifiableMap(this.map);
    }
}
