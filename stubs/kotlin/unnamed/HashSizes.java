package unnamed;

/**
 * Stand-in for androidx.collection's scatter-table sizing under an invented name: slot counts are
 * 2^k - 1 and a table is filled to 7/8 of its slots.
 */
public final class HashSizes {
    /** The control bytes of a table with no slots: the 0xFF sentinel in byte 0, the rest empty (0x80). */
    public static final long[] EMPTY_CONTROL_BYTES = {0x80808080808080FFL, 0x8080808080808080L};

    private HashSizes() {
    }

    public static int roundUpSlots(int slots) {
        return slots > 0 ? -1 >>> Integer.numberOfLeadingZeros(slots) : 0;
    }

    public static int growthLimit(int slots) {
        return slots == 7 ? 6 : slots - slots / 8;
    }

    public static int slotsForCapacity(int capacity) {
        return capacity == 7 ? 8 : capacity + (capacity - 1) / 7;
    }
}
