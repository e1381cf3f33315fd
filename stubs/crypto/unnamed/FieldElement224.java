// Stands in for BouncyCastle's SecP224K1FieldElement: an element of the secp224k1 prime field in
// seven 32-bit limbs, low limb first. The arithmetic is bcprov's SecP224K1Field.
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.custom.sec.SecP224K1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP224K1Field;

public final class FieldElement224 extends FieldElement {
    public static final BigInteger Q = SecP224K1Curve.q;
    public final int[] limbs;

    public FieldElement224(BigInteger x) {
        if (x == null || x.signum() < 0 || x.compareTo(Q) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP224K1FieldElement");
        }
        this.limbs = SecP224K1Field.fromBigInteger(x);
    }

    public FieldElement224(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final FieldElement copy() {
        return this;
    }

    @Override
    public final FieldElement combine(FieldElement other) {
        int[] z = new int[7];
        SecP224K1Field.add(this.limbs, ((FieldElement224) other).limbs, z);
        return new FieldElement224(z);
    }

    @Override
    public final FieldElement invert() {
        int[] z = new int[7];
        SecP224K1Field.inv(this.limbs, z);
        return new FieldElement224(z);
    }
}
