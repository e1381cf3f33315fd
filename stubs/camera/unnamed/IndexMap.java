// Stands in for Compose's MutableObjectIntMap as a lazy layout key index: key -> position.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class IndexMap {
    public Object[] keys;
    public int[] values;
    public int size;

    public IndexMap() {
        this(6);
    }

    public IndexMap(int capacity) {
        this.keys = new Object[Math.max(capacity, 1)];
        this.values = new int[Math.max(capacity, 1)];
    }

    /** Maps key to position, replacing an earlier position of the same key. */
    public final void put(int position, Object key) {
        int slot = findIndex(key);
        if (slot < 0) {
            if (this.size == this.keys.length) {
                this.keys = Arrays.copyOf(this.keys, this.size * 2);
                this.values = Arrays.copyOf(this.values, this.size * 2);
            }
            slot = this.size++;
            this.keys[slot] = key;
        }
        this.values[slot] = position;
    }

    /** The slot of key, or -1. */
    public final int findIndex(Object key) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }
}
