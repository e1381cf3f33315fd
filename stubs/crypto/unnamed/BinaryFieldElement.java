// Stands in for BouncyCastle's SecT233FieldElement: an element of GF(2^233) in 64-bit words, low word first.
// The arithmetic is bcprov's SecT233Field.
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.custom.sec.SecT233Field;

public final class BinaryFieldElement extends FieldElement {
    public final long[] words;

    public BinaryFieldElement(BigInteger x) {
        if (x == null || x.signum() < 0 || x.bitLength() > 233) {
            throw new IllegalArgumentException("x value invalid for SecT233FieldElement");
        }
        this.words = SecT233Field.fromBigInteger(x);
    }

    public BinaryFieldElement(long[] words) {
        this.words = words;
    }

    @Override
    public final FieldElement copy() {
        return this;
    }

    @Override
    public final FieldElement combine(FieldElement other) {
        long[] z = new long[this.words.length];
        SecT233Field.add(this.words, ((BinaryFieldElement) other).words, z);
        return new BinaryFieldElement(z);
    }

    @Override
    public final FieldElement invert() {
        long[] z = new long[this.words.length];
        SecT233Field.invert(this.words, z);
        return new BinaryFieldElement(z);
    }
}
