package unnamed;

/** Stand-in for Compose's IntSize/packed value equality under an invented name: a packed long value. */
public final class TimeValue {
    public final long value;

    public TimeValue(long value) {
        this.value = value;
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
