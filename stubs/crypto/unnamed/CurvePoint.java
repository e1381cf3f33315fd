// Stands in for BouncyCastle's ECPoint: a point of a curve; null coordinates for the point at infinity.
package unnamed;

public class CurvePoint {
    public final CurveFactory curve;
    public final FieldElement x;
    public final FieldElement y;
    public final FieldElement[] zs;

    public CurvePoint(CurveFactory curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }

    public final boolean isInfinity() {
        return this.x == null || this.y == null;
    }
}
