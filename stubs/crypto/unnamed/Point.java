// Stands in for BouncyCastle's SecP224K1Point (R8 keeps the tag its callers build it with).
package unnamed;

public final class Point extends CurvePoint {
    public final byte tag;

    public Point(CurveFactory curve, FieldElement x, FieldElement y, byte tag) {
        this(curve, x, y, null, tag);
    }

    public Point(CurveFactory curve, FieldElement x, FieldElement y, FieldElement[] zs, byte tag) {
        super(curve, x, y, zs);
        this.tag = tag;
    }
}
