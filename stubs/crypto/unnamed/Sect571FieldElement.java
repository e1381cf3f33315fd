// Stands in for BouncyCastle's SecT571FieldElement: an element of GF(2^571) in 64-bit words, low word first.
// The arithmetic is bcprov's SecT571Field.
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.custom.sec.SecT571Field;

public final class Sect571FieldElement extends FieldElement {
    public final long[] limbs;

    public Sect571FieldElement(BigInteger x) {
        if (x == null || x.signum() < 0 || x.bitLength() > 571) {
            throw new IllegalArgumentException("x value invalid for SecT571FieldElement");
        }
        this.limbs = SecT571Field.fromBigInteger(x);
    }

    public Sect571FieldElement(long[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final FieldElement copy() {
        return this;
    }

    @Override
    public final FieldElement combine(FieldElement other) {
        long[] z = new long[this.limbs.length];
        SecT571Field.add(this.limbs, ((Sect571FieldElement) other).limbs, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public final FieldElement invert() {
        long[] z = new long[this.limbs.length];
        SecT571Field.invert(this.limbs, z);
        return new Sect571FieldElement(z);
    }
}
