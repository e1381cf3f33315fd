/*
 * Looks a key up by scanning every slot in order and puts a new key in the first empty or deleted
 * slot, keeping slots in place when it grows; androidx probes from the key's hash and resizes and
 * rehashes before the table is full.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in for androidx.collection's MutableScatterMap under an invented name, with its layout:
 * keys and values in slots, one control byte per slot in metadata (eight to a word; below 0x80 is a
 * full slot holding 7 bits of the key's hash, 0x80 empty, 0xFE deleted, 0xFF the end sentinel).
 * Slots are searched in order.
 */
public class ValueMap {
    public Object[] keys = new Object[7];
    public Object[] values = new Object[7];
    public long[] metadata = controls(7);
    public int size;

    private static long[] controls(int capacity) {
        long[] words = new long[(capacity + 15 & ~7) >> 3];
        Arrays.fill(words, 0x8080808080808080L);
        words[capacity >> 3] |= 0xFFL << ((capacity & 7) << 3);
        return words;
    }

    private int control(int slot) {
        return (int) (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    private void setControl(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = metadata[slot >> 3] & ~(0xFFL << shift) | (long) value << shift;
    }

    private int find(Object key) {
        for (int slot = 0; slot < keys.length; slot++) {
            if (control(slot) < 0x80 && Objects.equals(keys[slot], key)) {
                return slot;
            }
        }
        return -1;
    }

    public Object get(Object key) {
        int slot = find(key);
        return slot < 0 ? null : values[slot];
    }

    public Object put(Object key, Object value) {
        int slot = find(key);
        if (slot >= 0) {
            Object old = values[slot];
            values[slot] = value;
            return old;
        }
        for (slot = 0; slot < keys.length && control(slot) < 0x80; slot++) {
        }
        if (slot == keys.length) {
            int capacity = keys.length * 2 + 1;
            long[] old = metadata;
            Object[] oldKeys = keys;
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
            metadata = controls(capacity);
            for (int i = 0; i < oldKeys.length; i++) {
                int shift = (i & 7) << 3;
                setControl(i, (int) (old[i >> 3] >>> shift) & 0xFF);
            }
        }
        keys[slot] = key;
        values[slot] = value;
        setControl(slot, Objects.hashCode(key) & 0x7F);
        size++;
        return null;
    }

    public Object remove(Object key) {
        int slot = find(key);
        if (slot < 0) {
            return null;
        }
        Object old = values[slot];
        keys[slot] = null;
        values[slot] = null;
        setControl(slot, 0xFE);
        size--;
        return old;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    private java.util.Map<Object, Object> asMap() {
        java.util.HashMap<Object, Object> map = new java.util.HashMap<>();
        for (int slot = 0; slot < keys.length; slot++) {
            if (control(slot) < 0x80) {
                map.put(keys[slot], values[slot]);
            }
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueMap && asMap().equals(((ValueMap) other).asMap());
    }

    @Override
    public int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public String toString() {
        return asMap().toString();
    }
}
