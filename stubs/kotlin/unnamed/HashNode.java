package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for kotlinx.collections.immutable's TrieNode under an invented name: an immutable node
 * holding its entries; every change returns a new node (or the same node when nothing changed) and
 * reports the old value and new size to the builder (mj2). Hashes and shifts are taken and unused.
 */
public final class HashNode {
    public static final HashNode EMPTY = new HashNode(new HashMap<>());

    public final HashMap<Object, Object> entries;

    public HashNode(HashMap<Object, Object> entries) {
        this.entries = entries;
    }

    public boolean containsKey(int hash, int shift, Object key) {
        return entries.containsKey(key);
    }

    public Object get(int hash, int shift, Object key) {
        return entries.get(key);
    }

    public HashNode put(int hash, Object key, Object value, int shift, mj2 owner) {
        boolean present = entries.containsKey(key);
        if (present) {
            owner.previousValue = entries.get(key);
            if (owner.previousValue == value) {
                return this;
            }
        }
        HashMap<Object, Object> copy = new HashMap<>(entries);
        copy.put(key, value);
        if (!present) {
            owner.updateSize(owner.size + 1);
        }
        return new HashNode(copy);
    }

    /** Adds the other node's entries (theirs win); counter counts the keys both held. */
    public HashNode putAll(HashNode other, int shift, Counter counter, mj2 owner) {
        HashMap<Object, Object> copy = new HashMap<>(entries);
        for (Map.Entry<Object, Object> entry : other.entries.entrySet()) {
            if (copy.containsKey(entry.getKey())) {
                counter.incrementAndGet();
            }
            copy.put(entry.getKey(), entry.getValue());
        }
        return new HashNode(copy);
    }

    /** Null when the node becomes empty. */
    public HashNode remove(int hash, Object key, int shift, mj2 owner) {
        if (!entries.containsKey(key)) {
            return this;
        }
        HashMap<Object, Object> copy = new HashMap<>(entries);
        owner.previousValue = copy.remove(key);
        owner.updateSize(owner.size - 1);
        return copy.isEmpty() ? null : new HashNode(copy);
    }

    public HashNode removeMatching(int hash, Object key, Object value, int shift, mj2 owner) {
        if (!entries.containsKey(key) || !Objects.equals(entries.get(key), value)) {
            return this;
        }
        return remove(hash, key, shift, owner);
    }
}
