package unnamed;

/**
 * Stand-in for the equality of a Kotlin value class over a long (packed sizes), invented name.
 */
public final class LongCompare {
    private LongCompare() {
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }
}
