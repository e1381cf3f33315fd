// Stands in for BouncyCastle's ECCurve: an elliptic curve's field, coefficients and points.
package unnamed;

import java.math.BigInteger;

public abstract class CurveFactory {
    public abstract FieldElement fromBigInteger(BigInteger x);

    public abstract int getFieldSize();

    public abstract CurvePoint getInfinity();
}
