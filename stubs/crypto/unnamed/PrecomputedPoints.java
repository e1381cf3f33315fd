// Stands in for BouncyCastle's per-curve lookup tables, R8-merged: affine x and y of each point packed
// into one array of ints (tag 8, secp224k1) or longs (tag 24, sect233r1).
package unnamed;

public final class PrecomputedPoints implements Popup {
    public final CurveFactory curve;
    public final int size;
    public final int[] ints;
    public final long[] longs;
    public final byte tag;

    public PrecomputedPoints(CurveFactory curve, int size, int[] table, byte tag) {
        this.curve = curve;
        this.size = size;
        this.ints = table;
        this.longs = null;
        this.tag = tag;
    }

    public PrecomputedPoints(CurveFactory curve, int size, long[] table, byte tag) {
        this.curve = curve;
        this.size = size;
        this.ints = null;
        this.longs = table;
        this.tag = tag;
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
