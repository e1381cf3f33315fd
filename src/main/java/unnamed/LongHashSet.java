/*
 * Keeps a set of long values in two parallel arrays, slots for the values and controlBytes for
 * per-slot state, with a sentinel byte after the last slot. contains spreads the value's hash into
 * a 7-bit tag and a start slot, then probes groups until a tag match holds the value or an empty
 * byte ends the search. initialize sizes both arrays and derives growthLeft from the growth limit
 * and size. equals, hashCode and toString scan the control words and read only slots whose control
 * byte is below 128.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressing set of primitive longs. Slot metadata is kept as one control byte
 * per slot, packed eight to a long, and probed a group of eight at a time.
 */
public final class LongHashSet {
    public int size;
    public int growthLeft;
    public int mask;
    public long[] controlBytes;
    public long[] slots;

    public LongHashSet(int capacity) {
        controlBytes = HashSizes.EMPTY_CONTROL_BYTES;
        slots = EmptyArrays.EMPTY_LONGS;
        if (capacity < 0) {
            ArgumentChecks.failArgument("Capacity must be a positive value.");
            throw null;
        }
        initialize(HashSizes.slotsForCapacity(capacity));
    }

    public final boolean contains(long value) {
        int hash = Long.hashCode(value);
        // The multiply and the fold with a 16-bit left shift spread the hash before it is split
        // into tag and start slot.
        int h = hash * -862048943;
        h = h ^ h << 16;
        // low 7 bits are stored in the control byte, the rest selects the first slot
        int hash2 = h & 0x7F;
        int slot = (h >>> 7) & this.mask;
        int step = 0;
        while (true) {
            // eight control bytes starting at slot, possibly spanning two longs
            long group = controlBytes[slot >> 3] >>> ((slot & 7) << 3) |
                    controlBytes[(slot >> 3) + 1] << (64 - ((slot & 7) << 3)) & (-64 * (slot & 7) >> 63);
            // XOR with the tag repeated in every byte zeroes the bytes equal to the tag; the next
            // step flags those bytes at bit 7 but can also flag a byte that does not match, so
            // each candidate is compared with slots.
            long pattern = group ^ hash2 * 0x0101010101010101L;
            long tildeP = ~pattern;
            long matches = tildeP & (pattern - 0x0101010101010101L) & 0x8080808080808080L;
            while (matches != 0) {
                // Trailing zeros over eight give the byte's position in the group; a flag at bit
                // 23 from slot 5 gives (23 >> 3) + 5 = 7.
                int index = ((Long.numberOfTrailingZeros(matches) >> 3) + slot) & mask;
                if (slots[index] == value) {
                    return true;
                }
                matches &= matches - 1;
            }
            // an empty slot in the group ends the probe sequence
            if ((group & ~(group << 6) & 0x8080808080808080L) != 0) {
                return false;
            }
            // The slot advances by 8, then 16, then 24 and so on, wrapping through mask.
            step += 8;
            slot = (slot + step) & mask;
        }
    }

    /**
     * Uses the given hash's low bits as the start slot with no mixing of its own, and loops until
     * some control byte passes the test, so the table needs one such byte or the loop never ends.
     */
    public final int findInsertSlot(int hash) {
        int slot = hash & mask;
        int step = 0;
        while (true) {
            long group = controlBytes[slot >> 3] >>> ((slot & 7) << 3)
                    | controlBytes[(slot >> 3) + 1] << (64 - ((slot & 7) << 3))
                    & (-64 * (slot & 7) >> 63);
            // This local shadows the field, which is why the slot wrap below names this.mask.
            long mask = group & ((~group << 7) & 0x8080808080808080L);
            if (mask != 0) {
                slot = (slot + (Long.numberOfTrailingZeros(mask) >> 3)) & this.mask;
                return slot;
            }
            step += 8;
            slot = (slot + step) & this.mask;
        }
    }

    public final void initialize(int slotsNeeded) {
        int capacity = slotsNeeded > 0 ? Math.max(7, HashSizes.roundUpSlots(slotsNeeded)) : 0;
        this.mask = capacity;
        long[] controls;
        if (capacity == 0) {
            controls = HashSizes.EMPTY_CONTROL_BYTES;
        } else {
            // Room for one byte per slot plus the sentinel, rounded up to whole longs with a spare
            // long for group reads past the end; capacity 7 gives ((7 + 15) & ~7) >> 3 = 2.
            int controlsLength = (capacity + 15 & ~7) >> 3;
            controls = new long[controlsLength];
            Arrays.fill(controls, 0, controlsLength, -9187201950435737472L);
        }
        this.controlBytes = controls;
        // mark the sentinel control byte after the last slot
        long sentinel = controls[capacity >> 3];
        // The byte at index capacity is cleared and then set to 255; for capacity 7 it is the top
        // byte of controls[0].
        controls[capacity >> 3] = sentinel & ~(255L << ((capacity & 7) << 3)) | (255L << ((capacity & 7) << 3));
        this.growthLeft = HashSizes.growthLimit(this.mask) - this.size;
        this.slots = new long[capacity];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LongHashSet)) return false;

        LongHashSet that = (LongHashSet) other;
        if (that.size != this.size) return false;

        long[] slots = this.slots;
        long[] controls = this.controlBytes;
        for (int i = 0, last = controls.length - 2; i <= last; i++) {
            long word = controls[i];
            if ((~(word << 7) & word & 0x8080808080808080L) == -9187201950435737472L) continue;

            // the last group holds only seven real slots
            int bytesToCheck = 8 - (~(i - last) >>> 31);
            for (int j = 0; j < bytesToCheck; j++) {
                // With sizes already equal, finding every occupied value of this set in the other
                // is enough to prove the sets equal.
                if ((word & 255) < 128 && !that.contains(slots[(i << 3) + j])) {
                    return false;
                }
                word = word >> 8;
            }
            if (bytesToCheck != 8) return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds up the hashes of occupied slots, so slot order does not matter and sets that equals
        // accepts get the same value.
        int hash = 0;
        long[] ks = this.slots;
        long[] as = this.controlBytes;
        for (int i = 0, last = as.length - 2; i <= last; i++) {
            long word = as[i];
            if ((~(word << 7) & word & 0x8080808080808080L) == -9187201950435737472L) continue;

            int bytesToCheck = 8 - (~(i - last) >>> 31);
            for (int j = 0; j < bytesToCheck; j++) {
                if ((word & 255) < 128) {
                    hash += Long.hashCode(ks[(i << 3) + j]);
                }
                word = word >> 8;
            }
            if (bytesToCheck != 8) return hash;
        }
        return hash;
    }

    @Override
    public final String toString() {
        int items = 0;
        StringBuilder buffer = new StringBuilder("[");
        long[] ks = this.slots;
        long[] as = this.controlBytes;
        for (int i = 0, last = as.length - 2; i <= last; i++) {
            long word = as[i];
            if ((~(word << 7) & word & 0x8080808080808080L) == -9187201950435737472L) continue;

            int bytesToCheck = 8 - (~(i - last) >>> 31);
            for (int j = 0; j < bytesToCheck; j++) {
                if ((word & 255) < 128) {
                    if (items == 0) ;
                    else if (items == -1) {
                        buffer.append("...");
                        return buffer.toString();
                    } else buffer.append(", ");

                    long value = ks[(i << 3) + j];
                    buffer.append(value);
                    items++;
                }
                word = word >> 8;
            }
            if (bytesToCheck != 8) break;
            if (i == last) break;
        }
        buffer.append("]");
        return buffer.toString();
    }
}
