// Stands in for BouncyCastle's sect571 lookup table: affine x and y of each point, 9 longs each.
package unnamed;

public final class Sect571Multiplier implements Popup {
    public final CurveFactory curve;
    public final int size;
    public final long[] table;
    public final byte tag;

    public Sect571Multiplier(CurveFactory curve, int size, long[] table, byte tag) {
        this.curve = curve;
        this.size = size;
        this.table = table;
        this.tag = tag;
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
