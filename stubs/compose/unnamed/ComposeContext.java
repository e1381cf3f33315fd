package unnamed;

import java.util.HashMap;

/**
 * Stand-in for Compose's PersistentCompositionLocalMap: the composition locals provided where it
 * was read (key -> value). A key not in the map reads its LocalKey default.
 */
public class ComposeContext extends LocalsMap implements LocalMap {
    public static final ComposeContext EMPTY = new ComposeContext(new HashMap<>());
    public final HashMap<Object, Object> values;
    /** The same entries as a persistent-map node with their count, as the builder mj2 edits them. */
    public final HashNode root;
    public final int size;

    public ComposeContext(HashMap<Object, Object> values) {
        this(new HashNode(values), values.size());
    }

    public ComposeContext(HashNode root, int size) {
        this.values = root.entries;
        this.root = root;
        this.size = size;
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
