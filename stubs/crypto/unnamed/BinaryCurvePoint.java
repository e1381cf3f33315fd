// Stands in for BouncyCastle's SecT233R1Point (R8 keeps the tag its callers build it with).
package unnamed;

public final class BinaryCurvePoint extends CurvePoint {
    public final byte tag;

    public BinaryCurvePoint(CurveFactory curve, FieldElement x, FieldElement y, byte tag) {
        super(curve, x, y, null);
        this.tag = tag;
    }
}
