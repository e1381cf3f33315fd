// Stands in for BouncyCastle's ECFieldElement.AbstractF2m: an element of a binary field. Names that
// the field classes give the same operation answer to each other; the rest follow ECFieldElement.
package unnamed;

import java.math.BigInteger;

public abstract class AbstractFieldElement extends FieldElement {
    public abstract BigInteger toBigInteger();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement addOne();

    public abstract FieldElement subtract(FieldElement b);

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement divide(FieldElement b);

    public abstract FieldElement square();

    public abstract FieldElement squareN(int n);

    public abstract FieldElement sqrt();

    public abstract boolean isZero();

    public abstract boolean isOne();

    @Override
    public FieldElement copy() {
        return this;
    }

    @Override
    public FieldElement combine(FieldElement other) {
        return add(other);
    }

    public FieldElement self() {
        return this;
    }

    public FieldElement negate() {
        return this;
    }

    public boolean testBitZero() {
        return toBigInteger().testBit(0);
    }

    public boolean isOdd() {
        return testBitZero();
    }

    public int getLowBit() {
        return testBitZero() ? 1 : 0;
    }

    public boolean hasFastSqrt() {
        return true;
    }

    /** this * b + x * y */
    public FieldElement multiplyAdd(FieldElement b, FieldElement x, FieldElement y) {
        return ((AbstractFieldElement) multiply(b)).add(((AbstractFieldElement) x).multiply(y));
    }

    public FieldElement multiplyAddCore(FieldElement b, FieldElement x, FieldElement y) {
        return multiplyAdd(b, x, y);
    }

    public FieldElement multiplyAddProduct(FieldElement b, FieldElement x, FieldElement y) {
        return multiplyAdd(b, x, y);
    }

    public FieldElement multiplyAddProductImpl(FieldElement b, FieldElement x, FieldElement y) {
        return multiplyAdd(b, x, y);
    }

    /** this^2 + x * y */
    public FieldElement squareMultiply(FieldElement x, FieldElement y) {
        return ((AbstractFieldElement) square()).add(((AbstractFieldElement) x).multiply(y));
    }

    public FieldElement squareTimesProduct(FieldElement x, FieldElement y) {
        return squareMultiply(x, y);
    }

    /** The field's degree m; each binary field class gives its own. */
    public int getFieldSize() {
        throw new UnsupportedOperationException("field size of " + getClass().getSimpleName());
    }

    /** x + x^2 + x^4 + ... + x^(2^(m-1)), 0 or 1. */
    public int trace() {
        int m = getFieldSize();
        AbstractFieldElement t = this;
        AbstractFieldElement sum = this;
        for (int i = 1; i < m; i++) {
            t = (AbstractFieldElement) t.square();
            sum = (AbstractFieldElement) sum.add(t);
        }
        // Any nonzero sum gives 1 in this stub; BouncyCastle's AbstractF2m.trace gives 1 only when
        // the sum is one and otherwise throws IllegalStateException.
        return sum.isZero() ? 0 : 1;
    }

    /** x + x^4 + x^16 + ... + x^(4^((m-1)/2)), for odd m. */
    public FieldElement halfTrace() {
        // An even m is not rejected in this stub, unlike BouncyCastle's halfTrace, which throws
        // IllegalStateException for even m.
        int m = getFieldSize();
        AbstractFieldElement t = this;
        AbstractFieldElement sum = this;
        for (int i = 2; i < m; i += 2) {
            t = (AbstractFieldElement) t.squareN(2);
            sum = (AbstractFieldElement) sum.add(t);
        }
        return sum;
    }

    public FieldElement squareIterated() {
        return halfTrace();
    }
}
