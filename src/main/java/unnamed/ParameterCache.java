/*
 * Tracks the last parameters pushed toward a parameter node and reports whether they changed.
 * setParameters stores two offsets, an optional value array and a min/max pair, and returns true
 * if any of them differs from what was stored. update applies values to a node only when the given
 * timestamp moves past the node's.
 */
package unnamed;

public final class ParameterCache {
    public final LockHandle lock = new LockHandle();
    public long packedKey;
    public float[] values;
    public long lastTimestamp = -1L;
    public long lastSeenA;
    public long lastSeenB;
    public ParameterNode owner;

    public final void update(ParameterNode parameter, long first, long second, float[] values, long timestamp) {
        // The subtraction keeps ordering correct across long wraparound. The separate
        // Long.MIN_VALUE test is needed because, for timestamp 5, 5 minus Long.MIN_VALUE overflows
        // to a negative value and would never apply.
        boolean s = timestamp - parameter.timestamp > 0
                || parameter.timestamp == Long.MIN_VALUE;

        if (s) {
            parameter.timestamp = timestamp;
            parameter.apply(parameter.minValue, parameter.maxValue, first, second, values);
        }
    }

    public final boolean setParameters(long lastSeenB, long lastSeen, float[] value, int minValue, int maxValue) {
        boolean updated = false;

        if (!Offset.same(lastSeen, this.lastSeenA)) {
            this.lastSeenA = lastSeen;
            updated = true;
        }

        if (!Offset.same(lastSeenB, this.lastSeenB)) {
            this.lastSeenB = lastSeenB;
            updated = true;
        }

        // A non-null array always counts as a change, even when it is the same array as before.
        if (value != null) {
            this.values = value;
            updated = true;
        }

        // Both ints packed into one key.
        long packedValue = ((long)minValue << 32) | ((long)maxValue & 0xFFFFFFFFL);
        // Example: minValue 1 and maxValue -1 pack to 0x00000001FFFFFFFF. The mask stops a
        // negative maxValue from filling the high half with ones.
        boolean override;

        if (packedValue != this.packedKey) {
            this.packedKey = packedValue;
            override = true;
        } else {
            override = updated;
        }

        return override;
    }
}
