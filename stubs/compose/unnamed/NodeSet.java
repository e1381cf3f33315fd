package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

/** Stand-in for androidx.collection's MutableScatterMap under an invented name: keys and values in parallel slots. */
public final class NodeSet {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int size;

    /**
     * This is a linear scan over the filled slots, not MutableScatterMap's hashed probe.
     */
    private int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final Object get(Object key) {
        int i = indexOf(key);
        return i < 0 ? null : values[i];
    }

    /** The slot of key, or -(slot + 1) of a new slot made for it. */
    public final int findInsertIndex(Object key) {
        int i = indexOf(key);
        if (i >= 0) {
            return i;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        return -(size++ + 1);
    }

    public final void put(Object key, Object value) {
        int i = findInsertIndex(key);
        values[i < 0 ? -(i + 1) : i] = value;
    }

    public final Object remove(Object key) {
        int i = indexOf(key);
        if (i < 0) {
            return null;
        }
        Object old = values[i];
        removeAt(i);
        return old;
    }

    /** Removes every entry whose value is value. */
    public final void removeValue(Object value) {
        for (int i = size - 1; i >= 0; i--) {
            if (Intrinsics.areEqual(values[i], value)) {
                removeAt(i);
            }
        }
    }

    /**
     * Later entries shift down one slot, so a slot index from findInsertIndex goes stale after any
     * removal, unlike MutableScatterMap, which marks the slot deleted.
     */
    private void removeAt(int i) {
        size--;
        System.arraycopy(keys, i + 1, keys, i, size - i);
        System.arraycopy(values, i + 1, values, i, size - i);
        keys[size] = null;
        values[size] = null;
    }

    public final void clear() {
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }
}
