package unnamed;

/** Stand-in for androidx.collection's MutableScatterMap under its obfuscated name: metadata groups (a: 8 control bytes per long, high bit set = empty), keys (b), values (c). */
public final class u52 {
    public long[] a;
    public Object[] b;
    public Object[] c;
    public int d;

    public u52() {
        this.a = new long[]{0x8080808080808080L, 0x8080808080808080L};
        this.b = new Object[8];
        this.c = new Object[8];
    }

    /** Puts key -> value, growing the table by doubling when full. */
    public final void put(Object key, Object value) {
        for (int i = 0; i < b.length; i++) {
            if (used(i) && java.util.Objects.equals(b[i], key)) {
                c[i] = value;
                return;
            }
        }
        for (int i = 0; i < b.length; i++) {
            if (!used(i)) {
                b[i] = key;
                c[i] = value;
                a[i >> 3] &= ~(0x80L << ((i & 7) << 3));
                d++;
                return;
            }
        }
        long[] oldMeta = a;
        Object[] oldKeys = b;
        Object[] oldValues = c;
        int size = b.length * 2;
        a = new long[size / 8 + 1];
        java.util.Arrays.fill(a, 0x8080808080808080L);
        b = new Object[size];
        c = new Object[size];
        d = 0;
        for (int i = 0; i < oldKeys.length; i++) {
            if ((oldMeta[i >> 3] >> ((i & 7) << 3) & 0x80L) == 0) {
                put(oldKeys[i], oldValues[i]);
            }
        }
        put(key, value);
    }

    public final boolean used(int i) {
        return (a[i >> 3] >> ((i & 7) << 3) & 0x80L) == 0;
    }
}
