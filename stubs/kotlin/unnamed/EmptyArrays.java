package unnamed;

/** Stand-in for a library's shared empty arrays under an invented name. */
public final class EmptyArrays {
    public static final long[] EMPTY_LONGS = new long[0];

    private EmptyArrays() {
    }
}
