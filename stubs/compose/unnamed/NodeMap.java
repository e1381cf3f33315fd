package unnamed;

import java.util.HashMap;

/** Stands in for androidx.collection's MutableIntObjectMap: values by node id. */
public final class NodeMap extends HashMap<Object, Object> {
    public static final NodeMap EMPTY = new NodeMap();
}
