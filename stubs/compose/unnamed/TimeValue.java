package unnamed;

/** Stand-in for Compose's IntSize/packed value equality under an invented name. */
public final class TimeValue {
    private TimeValue() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
