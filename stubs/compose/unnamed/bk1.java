package unnamed;

/** Stand-in for Compose's IntSize boxed (obfuscated name); a(x, y) compares two packed sizes. */
public final class bk1 {
    public final long a;

    public bk1(long a) {
        this.a = a;
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
