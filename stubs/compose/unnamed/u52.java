package unnamed;

/**
 * Stand-in for androidx.collection's MutableScatterMap under its obfuscated name. Slots 0..n-1
 * (n = 2^k - 1) hold keys (b) and values (c); metadata (a) holds one control byte per slot, eight to a
 * long, high bit set = empty, 0 = in use; it has one long more than the slots need, as the callers'
 * group scans (groups 0 .. a.length - 2, the last one short by a byte) expect. Lookup is linear.
 */
public final class u52 {
    public long[] a;
    public Object[] b;
    public Object[] c;
    public int d;

    public u52() {
        init(7);
    }

    private void init(int capacity) {
        a = new long[(capacity + 1) / 8 + 1];
        java.util.Arrays.fill(a, 0x8080808080808080L);
        b = new Object[capacity];
        c = new Object[capacity];
        d = 0;
    }

    public final boolean used(int i) {
        return (a[i >> 3] >> ((i & 7) << 3) & 0x80L) == 0;
    }

    private void mark(int i, boolean inUse) {
        long bit = 0x80L << ((i & 7) << 3);
        a[i >> 3] = inUse ? a[i >> 3] & ~bit : a[i >> 3] | bit;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < b.length; i++) {
            if (used(i) && java.util.Objects.equals(b[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** The slot of key; if absent, a free slot is taken for it (grown if full) and ~slot returned for the caller to fill. */
    public final int f(Object key) {
        int found = indexOf(key);
        if (found >= 0) {
            return found;
        }
        for (int i = 0; i < b.length; i++) {
            if (!used(i)) {
                mark(i, true);
                d++;
                return ~i;
            }
        }
        Object[] oldKeys = b;
        Object[] oldValues = c;
        init(b.length * 2 + 1);
        for (int i = 0; i < oldKeys.length; i++) {
            put(oldKeys[i], oldValues[i]);
        }
        return f(key);
    }

    public final Object g(Object key) {
        int i = indexOf(key);
        return i < 0 ? null : c[i];
    }

    public final void put(Object key, Object value) {
        int i = f(key);
        if (i < 0) {
            i = ~i;
            b[i] = key;
        }
        c[i] = value;
    }

    /** Removes key; gives its value or null. */
    public final Object k(Object key) {
        int i = indexOf(key);
        if (i < 0) {
            return null;
        }
        Object value = c[i];
        l(i);
        return value;
    }

    /** Removes the entry in slot i. */
    public final void l(int i) {
        if (used(i)) {
            mark(i, false);
            b[i] = null;
            c[i] = null;
            d--;
        }
    }
}
