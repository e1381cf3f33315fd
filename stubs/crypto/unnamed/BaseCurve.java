// Stands in for BouncyCastle's ECCurve.AbstractFp: a curve over the prime field of order q.
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public abstract class BaseCurve extends CurveFactory {
    public final BigInteger q;
    public FieldElement coefA;
    public FieldElement coefB;
    public BigInteger baseOrder;
    public BigInteger cofactor;
    public int coordinateSystem;

    public BaseCurve(BigInteger q) {
        this.q = q;
    }

    @Override
    public abstract CurveFactory clone();

    public abstract Popup batchNormalize(CurvePoint[] points, int count);

    public abstract CurvePoint createPoint(FieldElement x, FieldElement y);

    public abstract int getFieldBits();

    public abstract FieldElement randomPoint(SecureRandom random);

    public abstract boolean supportsCoordinateSystem(int system);

    public abstract BigInteger getQ();
}
