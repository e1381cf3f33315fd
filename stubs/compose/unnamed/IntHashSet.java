package unnamed;

/** Stand-in for androidx.collection's MutableIntSet under an invented name: open-addressing slots (elements) and their control bytes, eight per metadata word; a byte below 128 marks a full slot. */
public final class IntHashSet {
    public int[] elements = new int[8];
    public long[] metadata = {0x8080808080808080L, 0x8080808080808080L};

    public void add(int value) {
        for (int slot = 0; slot < 7; slot++) {
            long control = metadata[0] >>> (slot * 8) & 0xff;
            if (control >= 128 || elements[slot] == value) {
                elements[slot] = value;
                metadata[0] = metadata[0] & ~(0xffL << (slot * 8));
                return;
            }
        }
    }
}
