package unnamed;

/** Stand-in for androidx.collection's IntIntPair: two ints packed in a long (first high, second low). */
public final class Position {
    public final long value;

    public Position(long value) {
        this.value = value;
    }

    public static long advance(int first, int second) {
        return (long) first << 32 | second & 0xFFFFFFFFL;
    }
}
