package unnamed;

import java.util.Map;

/** Stands in for Compose's saveable state map wrapper: the saved values by key. */
public final class MapWrapper {
    public final Map map;

    public MapWrapper(Map map) {
        this.map = map;
    }
}
