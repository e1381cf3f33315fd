package unnamed;

/** Stand-in for Compose runtime's MutableVector under its obfuscated name: items (a), size (b). */
public final class m52 {
    public Object[] a;
    public int b;

    public m52(Object[] storage) {
        this.a = storage;
    }

    public final void c(Object item) {
        if (b == a.length) {
            a = java.util.Arrays.copyOf(a, Math.max(4, a.length * 2));
        }
        a[b++] = item;
    }

    /** Adds every node of a k52 list. */
    public final void c(k52 list) {
        for (Object item : list) {
            c(item);
        }
    }

    public final boolean i() {
        return b != 0;
    }

    public final Object k(int index) {
        Object item = a[index];
        System.arraycopy(a, index + 1, a, index, b - index - 1);
        a[--b] = null;
        return item;
    }
}
