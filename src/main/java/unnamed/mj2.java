/*
 * A mutable map over a HashNode trie, seeded from a ComposeContext snapshot and turned back into
 * one by build. Edits replace root through HashNode calls that receive this map, and those calls
 * report the replaced or removed value through previousValue. Keys hash to 0 when null, and
 * lookups start at depth 0. Only LocalKey keys are searched by get, containsKey and remove; other
 * keys are reported absent.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class mj2 extends AbstractMap implements Map, MutableMapMarker {
    public HashNode root;
    public int size;
    public Object previousValue;
    /**
     * Replaced by a new token whenever build has to create a new snapshot.
     */
    public SplitOptions ownerToken = new SplitOptions((byte) 6);

    /**
     * Incremented only by updateSize, including when clear runs on an empty map.
     */
    public int modCount;

    /**
     * The last snapshot returned, reused by build while root is unchanged.
     */
    public ComposeContext lastBuilt;

    public mj2(ComposeContext builder) {
        this.root = builder.root;
        this.size = builder.size;
        this.lastBuilt = builder;
    }

    public final ComposeContext build() {
        ComposeContext builder;
        // An identity check: if no edit has replaced root since the last build, the same snapshot
        // object is returned again.
        if (this.root == this.lastBuilt.root) {
            builder = this.lastBuilt;
        } else {
            this.ownerToken = new SplitOptions((byte) 6);
            builder = new ComposeContext(this.root, this.size);
        }
        this.lastBuilt = builder;
        return builder;
    }

    public final boolean hasKey(Object key) {
        return this.root.containsKey(key != null ? key.hashCode() : 0, 0, key);
    }

    public final Object findValue(Object key) {
        return this.root.get(key != null ? key.hashCode() : 0, 0, key);
    }


    public final void updateSize(int newSize) {
        this.size = newSize;
        modCount++;
    }


    @Override
    public final Object get(Object key) {
        if (!(key instanceof LocalKey)) {
            return null;
        }
        return (Object) findValue((LocalKey) key);
    }

    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof LocalKey)) {
            return defaultValue;
        }
        return (Object) super.getOrDefault((LocalKey) key, (Object) defaultValue);
    }

    @Override
    public final Object put(Object variable, Object variableValue) {
        // Cleared first so that inserting a new key returns null rather than a value left over
        // from an earlier call.
        this.previousValue = null;
        this.root = this.root.put(variable != null ? variable.hashCode() : 0, variable, variableValue, 0, this);
        return this.previousValue;
    }

    @Override
    public final void putAll(Map map) {
        ComposeContext persistentMap;
        // Fast path: a ComposeContext is merged node by node, and another mj2 is built first to
        // get its snapshot.
        if (map instanceof ComposeContext) {
            persistentMap = (ComposeContext) map;
        } else {
            persistentMap = null;
        }
        if (persistentMap == null) {
            mj2 persistentMap2;
            if (map instanceof mj2) {
                persistentMap2 = (mj2) map;
            } else {
                persistentMap2 = null;
            }
            if (persistentMap2 != null) {
                persistentMap = persistentMap2.build();
            }
        }


        if (persistentMap != null) {
            Counter counter = new Counter();
            // Counts keys found in both maps, which the size formula below subtracts.
            counter.set(0);
            int originalSize = size;
            HashNode originalRoot = root;

            HashNode otherRoot = persistentMap.root;
            HashNode merged = originalRoot.putAll(otherRoot, 0, counter, this);

            this.root = merged;
            // With 5 entries here, 3 in the other map and 1 key shared, the counter is 1 and the
            // new size is 5 + 3 - 1 = 7.
            int mergedSize = persistentMap.size + originalSize - counter.get();


            // modCount changes only when the size does, so merging keys that already exist leaves
            // it unchanged.
            if (originalSize != mergedSize) {
                updateSize(mergedSize);
            }
            return;
        }
        // Any other Map goes through AbstractMap.putAll, which calls put once per entry.
        super.putAll(map);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof LocalKey)) {
            return null;
        }
        return (Object) removeKey((LocalKey) key);
    }

    public final Object removeKey(Object key) {
        previousValue = null;
        HashNode node = this.root.remove(key != null ? key.hashCode() : 0, key, 0, this);
        // A null result means the trie became empty, so the shared empty node is used.
        if (node == null) {
            node = HashNode.EMPTY;
        }
        this.root = node;
        return previousValue;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        int originalSize = size;
        HashNode node = this.root.removeMatching(key != null ? key.hashCode() : 0, key, value, 0, this);
        if (node == null) {
            node = HashNode.EMPTY;
        }
        this.root = node;
        // Reports removal by comparing sizes, so this is true only if the node call lowered size.
        return originalSize != size;
    }

    @Override
    public final void clear() {
        this.root = HashNode.EMPTY;
        updateSize(0);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof LocalKey)) return false;
        return hasKey((LocalKey) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // The instanceof check fails only for null, so containsValue(null) returns false without
        // searching.
        if (!(value instanceof Object)) return false;
        return super.containsValue((Object) value);
    }

    @Override
    public final Set entrySet() {
        // Each call creates a new view object over this map.
        return new SetView(this, (byte) 0);
    }

    @Override
    public final Set keySet() {
        return new SetView(this, (byte) 1);
    }

    @Override
    public final Collection values() {
        return new CollectionView(this, (byte) 1);
    }
}
