package unnamed;

/** Stand-in for Compose UI's TextRange helpers: a range packed as start (high 32 bits) and end (low). */
public final class TextSelection {
    public static final int DEFAULT = 0;
    public static final int UNSPECIFIED = -1;

    public static boolean sameRange(long a, long b) {
        return a == b;
    }

    public static long range(int start, int end) {
        return (long) start << 32 | end & 0xFFFFFFFFL;
    }
}
