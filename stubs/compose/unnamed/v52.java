package unnamed;

/** Stand-in for androidx.collection's MutableScatterSet under its obfuscated name: metadata groups (a, 8 control bytes per long, high bit set = empty, one trailing group), elements (b, capacity 8k-1 as the group scans expect). */
public final class v52 {
    public long[] a = {0x8080808080808080L, 0x8080808080808080L};
    public Object[] b = new Object[7];

    private int find(Object element) {
        for (int i = 0; i < b.length; i++) {
            if ((a[i >> 3] >> ((i & 7) << 3) & 0x80L) == 0 && java.util.Objects.equals(b[i], element)) {
                return i;
            }
        }
        return -1;
    }

    /** add: false when already held. */
    public final boolean a(Object element) {
        if (find(element) >= 0) {
            return false;
        }
        for (int i = 0; i < b.length; i++) {
            if ((a[i >> 3] >> ((i & 7) << 3) & 0x80L) != 0) {
                b[i] = element;
                a[i >> 3] &= ~(0x80L << ((i & 7) << 3));
                return true;
            }
        }
        Object[] old = b;
        long[] oldMeta = a;
        b = new Object[old.length * 2 + 1];
        a = new long[(b.length + 1) / 8 + 1];
        java.util.Arrays.fill(a, 0x8080808080808080L);
        for (int i = 0; i < old.length; i++) {
            if ((oldMeta[i >> 3] >> ((i & 7) << 3) & 0x80L) == 0) {
                a(old[i]);
            }
        }
        return a(element);
    }

    /** remove: true when it was held. */
    public final boolean l(Object element) {
        int i = find(element);
        if (i < 0) {
            return false;
        }
        b[i] = null;
        a[i >> 3] |= 0x80L << ((i & 7) << 3);
        return true;
    }

    /** isEmpty. */
    public final boolean g() {
        for (int i = 0; i < b.length; i++) {
            if ((a[i >> 3] >> ((i & 7) << 3) & 0x80L) == 0) {
                return false;
            }
        }
        return true;
    }
}
