// Stands in for BouncyCastle's SecT571R1Point (R8 keeps the tag its callers build it with).
package unnamed;

public final class Sect571Point extends CurvePoint {
    public final byte tag;

    public Sect571Point(CurveFactory curve, FieldElement x, FieldElement y, byte tag) {
        super(curve, x, y, null);
        this.tag = tag;
    }
}
