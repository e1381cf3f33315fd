package unnamed;

/** Stand-in for kotlin-stdlib's float equality (Float.compare) under an invented name. */
public final class FloatComparator {
    private FloatComparator() {
    }

    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
