// Stands in for BouncyCastle's ECConstants as the curve classes read it (zero and one).
package unnamed;

import java.math.BigInteger;

public final class CurveParams {
    public static final BigInteger coefficientA = BigInteger.ZERO;
    public static final BigInteger coefficientB = BigInteger.ONE;
    public static final BigInteger unit = BigInteger.ONE;
}
