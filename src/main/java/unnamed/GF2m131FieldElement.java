/*
 * Represents an element of the binary field with 131-bit elements as three 64-bit limbs and does
 * the field arithmetic on them through BinaryFieldOps. Addition is limb-wise XOR, so subtract and
 * negate come down to add and identity. Products and squares are built unreduced in wider arrays,
 * then reduced back to three limbs. Each arithmetic method returns a new element over a freshly
 * allocated array and leaves this one unchanged. Operands must be of this same class, or the casts
 * throw ClassCastException.
 */
package unnamed;

import java.math.BigInteger;

public final class GF2m131FieldElement extends AbstractFieldElement {
    /**
     * Low limb first: bit 0 of limbs[0] is the constant term, which testBitZero, isOne and addOne
     * rely on.
     */
    public final long[] limbs;

    /**
     * Null, negative, or wider-than-131-bit values are rejected with an illegal-argument error
     * before the conversion to limbs.
     */
    public GF2m131FieldElement(BigInteger x) {
        if (x == null || x.signum() < 0 || x.bitLength() > 131) {
            Errors.illegalArgument("x value invalid for SecT131FieldElement");
            throw null;
        }
        this.limbs = BigIntConverter.toLimbs(131, x);
    }

    /**
     * Keeps the given array itself rather than a copy, so a caller must not change it afterwards;
     * the methods below always pass arrays they have just allocated.
     */
    public GF2m131FieldElement(long[] x) {
        this.limbs = x;
    }

    @Override
    public final boolean testBitZero() {
        return (this.limbs[0] & 1) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        long[] tmp = this.limbs;
        return LongArrays.toBigInteger(tmp);
    }

    @Override
    public final int getFieldSize() {
        return 131;
    }

    @Override
    public final FieldElement squareIterated() {
        long[] r = new long[3];
        long[] r1 = new long[5];
        long[] x = this.limbs;
        r[0] = x[0];
        r[1] = x[1];
        r[2] = x[2];
        // i runs 1, 3, …, 129, which is 65 rounds, and each round replaces r with r^4 + x. The
        // result is therefore x + x^4 + x^16 + … + x^(4^65).
        int i = 1;
        while (i < 131) {
            BinaryFieldOps.squareUnreduced(r, r1);
            BinaryFieldOps.reduce(r1, r);
            BinaryFieldOps.squareUnreduced(r, r1);
            BinaryFieldOps.reduce(r1, r);
            r[0] = r[0] ^ x[0];
            r[1] = r[1] ^ x[1];
            r[2] = r[2] ^ x[2];
            i += 2;
        }
        return new GF2m131FieldElement(r);
    }

    @Override
    public final boolean hasFastSqrt() {
        return true;
    }

    /**
     * Computes x^(2^131 - 2), which is the inverse of any nonzero x, through an addition chain;
     * zero has no inverse and throws IllegalStateException.
     */
    @Override
    public final FieldElement invert() {
        long[] r2 = new long[3];
        long[] tmp = this.limbs;
        if (LongArrays.isZero(tmp)) {
            throw new IllegalStateException();
        }
        long[] t0 = new long[3];
        long[] t1 = new long[3];
        long[] r = new long[5];
        // t0 becomes x^3 = x^(2^2-1). Each following squareN(k) and multiply pair doubles the run
        // of ones in the exponent, giving 2^4-1, 2^8-1, 2^16-1 and 2^32-1, and reaches x^(2^64-1)
        // in t1.
        BinaryFieldOps.squareUnreduced(tmp, r);
        BinaryFieldOps.reduce(r, t0);
        BinaryFieldOps.multiply(t0, tmp, t0);
        BinaryFieldOps.squareN(2, t0, t1);
        BinaryFieldOps.multiply(t1, t0, t1);
        BinaryFieldOps.squareN(4, t1, t0);
        BinaryFieldOps.multiply(t0, t1, t0);
        BinaryFieldOps.squareN(8, t0, t1);
        BinaryFieldOps.multiply(t1, t0, t1);
        BinaryFieldOps.squareN(16, t1, t0);
        BinaryFieldOps.multiply(t0, t1, t0);
        BinaryFieldOps.squareN(32, t0, t1);
        BinaryFieldOps.multiply(t1, t0, t1);
        long[] r3 = new long[5];
        // One more square times x gives x^(2^65-1). Then 65 squarings times itself give
        // x^(2^130-1), and the final square yields x^(2^131-2).
        BinaryFieldOps.squareUnreduced(t1, r3);
        BinaryFieldOps.reduce(r3, t1);
        BinaryFieldOps.multiply(t1, tmp, t1);
        BinaryFieldOps.squareN(65, t1, t0);
        BinaryFieldOps.multiply(t0, t1, t0);
        long[] r4 = new long[5];
        BinaryFieldOps.squareUnreduced(t0, r4);
        BinaryFieldOps.reduce(r4, r2);
        return new GF2m131FieldElement(r2);
    }

    @Override
    public final int trace() {
        long[] x = this.limbs;
        // Bit 0 of this XOR collects bits 0, 123 (64+59) and 129 (128+1) of the element, so the
        // trace is the parity of those three bits.
        long t = (x[0]) ^ ((x[1]) >>> 59) ^ ((x[2]) >>> 1);
        return ((int) t) & 1;
    }

    @Override
    public final boolean isOne() {
        long x0 = this.limbs[0];
        if (x0 != 1) {
            return false;
        }
        long or = 0;
        for (int i = 1; i < 3; i++) {
            or |= this.limbs[i];
        }
        return or == 0;
    }

    @Override
    public final boolean isZero() {
        long[] tmp = this.limbs;
        return LongArrays.isZero(tmp);
    }

    @Override
    public final FieldElement multiply(FieldElement b) {
        long[] r = new long[3];
        long[] tmp_x = this.limbs;
        long[] tmp_y = ((GF2m131FieldElement) b).limbs;
        BinaryFieldOps.multiply(tmp_x, tmp_y, r);
        return new GF2m131FieldElement(r);
    }

    @Override
    public final FieldElement multiplyAdd(FieldElement b, FieldElement x, FieldElement y) {
        return multiplyAddCore(b, x, y);
    }

    /**
     * Returns this*b + x*y. Both unreduced products are summed first, so only one reduction is
     * needed.
     */
    @Override
    public final FieldElement multiplyAddCore(FieldElement b, FieldElement x, FieldElement y) {
        long[] bx = this.limbs;
        long[] by = ((GF2m131FieldElement) b).limbs;
        long[] cx = ((GF2m131FieldElement) x).limbs;
        long[] cy = ((GF2m131FieldElement) y).limbs;
        long[] acc = new long[5];
        long[] ui = new long[8];
        BinaryFieldOps.multiplyUnreduced(bx, by, ui);
        BinaryFieldOps.accumulate(acc, ui, acc);
        long[] t1 = new long[8];
        BinaryFieldOps.multiplyUnreduced(cx, cy, t1);
        BinaryFieldOps.accumulate(acc, t1, acc);
        long[] r = new long[3];
        BinaryFieldOps.reduce(acc, r);
        return new GF2m131FieldElement(r);
    }

    @Override
    public final FieldElement negate() {
        // In characteristic 2 every element is its own negative.
        return this;
    }

    @Override
    public final FieldElement add(FieldElement b) {
        long[] tmp_x = this.limbs;
        long[] tmp_y = ((GF2m131FieldElement) b).limbs;
        long z0 = tmp_x[0] ^ tmp_y[0];
        long z1 = tmp_x[1] ^ tmp_y[1];
        long z2 = tmp_x[2] ^ tmp_y[2];
        long[] r = {z0, z1, z2};
        return new GF2m131FieldElement(r);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GF2m131FieldElement)) {
            return false;
        }
        GF2m131FieldElement that = (GF2m131FieldElement) obj;
        long[] tmp_x = that.limbs;
        for (int i = 2; i >= 0; --i) {
            if (this.limbs[i] != tmp_x[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final FieldElement addOne() {
        long x0 = this.limbs[0] ^ 1;
        long x1 = this.limbs[1];
        long x2 = this.limbs[2];
        long[] r = {x0, x1, x2};
        return new GF2m131FieldElement(r);
    }

    @Override
    public final int hashCode() {
        long[] tmp = this.limbs;
        return 0x202f8 ^ Bits.hash(tmp, 3);
    }

    @Override
    public final FieldElement sqrt() {
        long[] r = new long[3];
        long[] r2 = new long[3];
        long[] tmp = this.limbs;
        // The low 32-bit halves of the spread limbs go straight into the result, while the high
        // halves are multiplied by BinaryFieldOps.SQRT_MULTIPLIER and then added in.
        long x0l = Bits.spreadBits(tmp[0]);
        long x0h = Bits.spreadBits(tmp[1]);
        r2[0] = ((x0h & -0x100000000L) | (x0l >>> 32));
        long x1h = Bits.spreadBits(tmp[2]);
        r2[1] = (x1h >>> 32);
        BinaryFieldOps.multiply(r2, BinaryFieldOps.SQRT_MULTIPLIER, r);
        r[0] = r[0] ^ ((x0l & 0xFFFFFFFFL) | (x0h << 32));
        r[1] = r[1] ^ (x1h & 0xFFFFFFFFL);
        return new GF2m131FieldElement(r);
    }

    @Override
    public final FieldElement square() {
        long[] r = new long[3];
        long[] r2 = new long[5];
        BinaryFieldOps.squareUnreduced(this.limbs, r2);
        BinaryFieldOps.reduce(r2, r);
        return new GF2m131FieldElement(r);
    }

    @Override
    public final FieldElement divide(FieldElement b) {
        // Dividing by zero surfaces as the IllegalStateException thrown by invert.
        return multiply(b.invert());
    }

    /**
     * Returns this^2 + y*z, with a single reduction of the summed unreduced terms.
     */
    @Override
    public final FieldElement squareMultiply(FieldElement y, FieldElement z) {
        long[] tmp_y = ((GF2m131FieldElement) y).limbs;
        long[] tmp_z = ((GF2m131FieldElement) z).limbs;
        long[] acc = new long[5];
        long[] u1 = new long[5];
        BinaryFieldOps.squareUnreduced(this.limbs, u1);
        BinaryFieldOps.accumulate(acc, u1, acc);
        long[] u = new long[8];
        BinaryFieldOps.multiplyUnreduced(tmp_y, tmp_z, u);
        BinaryFieldOps.accumulate(acc, u, acc);
        long[] r = new long[3];
        BinaryFieldOps.reduce(acc, r);
        return new GF2m131FieldElement(r);
    }

    @Override
    public final FieldElement squareN(int k) {
        // Any k below 1 returns this element unchanged; otherwise it squares k times, giving
        // x^(2^k).
        if (k < 1) {
            return this;
        }
        long[] r = new long[3];
        BinaryFieldOps.squareN(k, this.limbs, r);
        return new GF2m131FieldElement(r);
    }

    @Override
    public final FieldElement subtract(FieldElement b) {
        // Subtraction equals addition, since both are XOR.
        return add(b);
    }
}
