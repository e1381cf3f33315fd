package unnamed;

import java.util.HashMap;

/**
 * Stand-in for Compose's PersistentCompositionLocalMap: the composition locals provided where it
 * was read (key -> value). A key not in the map reads its LocalKey default.
 */
public final class ComposeContext extends LocalsMap implements LocalMap {
    public static final ComposeContext EMPTY = new ComposeContext(new HashMap<>());
    public final HashMap<Object, Object> values;

    public ComposeContext(HashMap<Object, Object> values) {
        this.values = values;
    }

    public final Object get(Object key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return key instanceof LocalKey ? ((LocalKey) key).defaultValue() : null;
    }

    public final ComposeContext plus(Object key, Object value) {
        HashMap<Object, Object> copy = new HashMap<>(values);
        copy.put(key, value);
        return new ComposeContext(copy);
    }
}
