// Stands in for BouncyCastle's ECCurve.AbstractF2m: a curve over GF(2^m) with reduction polynomial
// x^m + x^k3 + x^k2 + x^k1 + 1 (k2 = k3 = 0 for a trinomial). Names the curve classes give one
// operation answer to each other.
package unnamed;

import java.math.BigInteger;

public abstract class ECCurveBase extends CurveFactory {
    public final int m;
    public final int k1;
    public final int k2;
    public final int k3;
    public FieldElement coefficientA;
    public FieldElement coefficientB;
    public FieldElement generator;
    public BigInteger order;
    public BigInteger cofactor;
    public int coordinateSystem;

    public ECCurveBase(int m, int k1, int k2, int k3) {
        this.m = m;
        this.k1 = k1;
        this.k2 = k2;
        this.k3 = k3;
    }

    public abstract CurveFactory cloneCurve();

    /** A lookup table of count points' affine coordinates. */
    public Popup encodePoints(CurvePoint[] points, int count) {
        return createBatchMultiplier(points, count);
    }

    public Popup createBatchMultiplier(CurvePoint[] points, int count) {
        return encodePoints(points, count);
    }

    public CurvePoint createRawPoint(FieldElement x, FieldElement y) {
        return createPoint(x, y);
    }

    public CurvePoint createPoint(FieldElement x, FieldElement y) {
        return createRawPoint(x, y);
    }

    public boolean isValidCoordinateSystem(int system) {
        return supportsCoordinate(system);
    }

    public boolean supportsCoordinate(int system) {
        return isValidCoordinateSystem(system);
    }
}
