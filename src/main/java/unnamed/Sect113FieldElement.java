/*
 * Does arithmetic on elements of a characteristic-two field whose elements are polynomials of at
 * most 113 bits, stored in two longs. Addition and subtraction are a word-wise XOR. Products and
 * squares are formed wide and folded back to two words by the LiveValueFactory reduction helpers,
 * and inversion, half-trace and squareN are built from those squarings and multiplications. Each
 * operation returns a new element, and the only constructor path that checks its input is the
 * BigInteger one.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect113FieldElement
  extends AbstractFieldElement
{
  /**
   * Word 0 holds bits 0..63 and word 1 the higher bits; every method reads exactly indices 0 and
   * 1.
   */
  public final long[] values;

  /**
   * Keeps the given array itself, so the caller must pass two words and must not change them
   * afterwards.
   */
  public Sect113FieldElement(long[] words)
  {
    this.values = words;
  }

  public Sect113FieldElement(BigInteger input)
  {
    // Accepts only non-negative values of at most 113 bits, so any 113-bit value fits the two
    // words.
    if (input == null || input.signum() < 0 || input.bitLength() > 113) {
        Preconditions.failArgument("x value invalid for SecT113FieldElement");
        throw null;
    }
    this.values = BigIntConverter.toLongArray(113, input);
  }

  @Override
  public final FieldElement add(FieldElement input)
  {
    long[] x = this.values;
    long[] other = ((Sect113FieldElement)input).values;
    // Coefficients are mod 2, so XOR is addition and cannot raise the degree; no reduction is
    // needed.
    long r = x[0] ^ other[0];
    long r2 = x[1] ^ other[1];

    return new Sect113FieldElement(new long[] { r, r2 });
  }

  @Override
  public final FieldElement addOne()
  {
    long[] x = this.values;
    // Flips only the constant coefficient, bit 0 of word 0.
    return new Sect113FieldElement(new long[] { x[0] ^ 1, x[1] });
  }

  @Override
  public final FieldElement divide(FieldElement input)
  {
    // invert() throws IllegalStateException for zero, so dividing by zero fails there.
    return multiply(input.invert());
  }

  @Override
  public final FieldElement multiply(FieldElement input)
  {
    long[] z = new long[2];
    long[] b = ((Sect113FieldElement)input).values;
    LiveValueFactory.multiplyReduced(values, b, z);

    return new Sect113FieldElement(z);
  }

  @Override
  public final FieldElement multiplyAddProduct(FieldElement a, FieldElement b, FieldElement output)
  {
    return multiplyAddProductImpl(a, b, output);
  }

  /**
   * Returns this*a + b*output: both wide products are folded into the four-word accumulator r, and
   * a single reduce brings it to two words; output is read as a factor, never written.
   */
  @Override
  public final FieldElement multiplyAddProductImpl(FieldElement a, FieldElement b, FieldElement output)
  {
    long[] x = ((Sect113FieldElement)a).values;
    long[] y = ((Sect113FieldElement)b).values;
    long[] z = ((Sect113FieldElement)output).values;

    long[] r = new long[4];
    long[] t1 = new long[8];
    LiveValueFactory.multiplyWide(values, x, t1);
    LiveValueFactory.reduceWide(r, t1, r);
    long[] t2 = new long[8];
    LiveValueFactory.multiplyWide(y, z, t2);
    LiveValueFactory.reduceWide(r, t2, r);
    long[] z2 = new long[2];
    LiveValueFactory.reduce(r, z2);

    return new Sect113FieldElement(z2);
  }

  /**
   * Despite the name, the result is this squared plus a*b, summed in r before one final reduce.
   */
  @Override
  public final FieldElement squareTimesProduct(FieldElement a, FieldElement b)
  {
    long[] x = ((Sect113FieldElement)a).values;
    long[] y = ((Sect113FieldElement)b).values;

    long[] r = new long[4];
    long[] t1 = new long[4];
    Bits.multiplyWords(2, values, t1);
    LiveValueFactory.reduceWide(r, t1, r);
    long[] t2 = new long[8];
    LiveValueFactory.multiplyWide(x, y, t2);
    LiveValueFactory.reduceWide(r, t2, r);
    long[] z = new long[2];
    LiveValueFactory.reduce(r, z);

    return new Sect113FieldElement(z);
  }

  @Override
  public final boolean equals(Object arg)
  {
    if (arg == this)
    {
      return true;
    }
    if (!(arg instanceof Sect113FieldElement))
    {
      return false;
    }

    long[] b = ((Sect113FieldElement)arg).values;
    // Compares both words, high word first.
    for (int i = 1; i >= 0; i--)
    {
      if (values[i] != b[i])
      {
        return false;
      }
    }
    return true;
  }

  @Override
  public final FieldElement halfTrace()
  {
    // Each of the 56 passes (i = 1, 3, ..., 111) squares twice and XORs the input back in.
    // Starting from x, the result is x + x^4 + x^16 + ... + x^(4^56), which is 57 terms.
    long[] t0 = new long[2];
    long[] tt = new long[4];
    long[] p = values;
    t0[0] = p[0];
    t0[1] = p[1];
    for (int i = 1; i < 113; i += 2)
    {
      Bits.multiplyWords(2, t0, tt);
      LiveValueFactory.reduce(tt, t0);
      Bits.multiplyWords(2, t0, tt);
      LiveValueFactory.reduce(tt, t0);
      t0[0] ^= p[0];
      t0[1] ^= p[1];
    }
    return new Sect113FieldElement(t0);
  }

  @Override
  public final int getLowBit()
  {
    return (int)values[0] & 0x1;
  }

  @Override
  public final BigInteger toBigInteger()
  {
    // Big-endian buffer: word 1 goes to bytes 0..7 and word 0 to bytes 8..15, since k = (1 - i) <<
    // 3 gives 8 for i = 0 and 0 for i = 1. Zero words are skipped because the buffer starts
    // zeroed, and signum 1 keeps the result non-negative.
    byte[] buf = new byte[16];
    for (int i = 0; i < 2; i++)
    {
      long n = values[i];
      if (n != 0L)
      {
        int k = 1 - i << 3;
        ByteEncoding.writeLong(n, k, buf);
      }
    }
    return new BigInteger(1, buf);
  }

  @Override
  public final FieldElement invert()
  {
    long[] z = new long[2];
    // The loop only checks that some word is non-zero; for zero it falls through to the
    // IllegalStateException.
    int i = 0;
    while (i < 2)
    {
      if (values[i] == 0L)
      {
        i++;
      }
      else
      {
        long[] x = values;

        // Addition chain writing x^(2^k - 1) as e(k): the squarings and multiplications give e(2)
        // = x^3, then e(3), e(6), e(7), e(14), e(28), e(56) and e(112). A final squaring yields
        // x^(2^113 - 2), which is the inverse in a field of 2^113 elements.
        long[] tt0 = new long[2];
        long[] tt1 = new long[2];
        long[] tt2 = new long[4];
        Bits.multiplyWords(2, x, tt2);
        LiveValueFactory.reduce(tt2, tt0);
        LiveValueFactory.multiplyReduced(tt0, x, tt0);
        long[] tt = new long[4];
        Bits.multiplyWords(2, tt0, tt);
        LiveValueFactory.reduce(tt, tt0);
        LiveValueFactory.multiplyReduced(tt0, x, tt0);
        LiveValueFactory.squareNInto(3, tt0, tt1);
        LiveValueFactory.multiplyReduced(tt1, tt0, tt1);
        long[] t1 = new long[4];
        Bits.multiplyWords(2, tt1, t1);
        LiveValueFactory.reduce(t1, tt1);
        LiveValueFactory.multiplyReduced(tt1, x, tt1);
        LiveValueFactory.squareNInto(7, tt1, tt0);
        LiveValueFactory.multiplyReduced(tt0, tt1, tt0);
        LiveValueFactory.squareNInto(14, tt0, tt1);
        LiveValueFactory.multiplyReduced(tt1, tt0, tt1);
        LiveValueFactory.squareNInto(28, tt1, tt0);
        LiveValueFactory.multiplyReduced(tt0, tt1, tt0);
        LiveValueFactory.squareNInto(56, tt0, tt1);
        LiveValueFactory.multiplyReduced(tt1, tt0, tt1);

        long[] t2 = new long[4];
        Bits.multiplyWords(2, tt1, t2);
        LiveValueFactory.reduce(t2, z);

        return new Sect113FieldElement(z);
      }
    }
    throw new IllegalStateException();
  }

  @Override
  public final boolean isOne()
  {
    long[] n = values;
    return (n[0] == 1L) && (n[1] == 0L);
  }

  @Override
  public final boolean isOdd()
  {
    return (values[0] & 1) != 0;
  }

  @Override
  public final boolean isZero()
  {
    for (int i = 0; i < 2; i++)
    {
      if (values[i] != 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    // XORs a fixed seed into the hash of both words.
    return 113009 ^ Bits.hashWords(values, 2);
  }

  @Override
  public final FieldElement sqrt()
  {
    // Computes the root directly from the bits. v0 gathers the low 32-bit halves of both spread
    // words and v1 the high halves, and v1 is then folded into two words by the fixed shifts.
    long[] x = values;
    long u0 = Bits.spread(x[0]);
    long u1 = Bits.spread(x[1]);
    long v0 = u0 & 0xFFFFFFFFL | u1 << 32;
    long v1 = u0 >>> 32 | u1 & 0xFFFFFFFF00000000L;
    long[] z = { v0 ^ v1 << 57 ^ v1 << 5, v1 >>> 59 ^ v1 >>> 7 };
    return new Sect113FieldElement(z);
  }

  @Override
  public final FieldElement square()
  {
    // Squaring is the single-input multiplyWords into four words followed by reduce, the same pair
    // used in invert and halfTrace.
    long[] z = new long[2];
    long[] t = new long[4];
    Bits.multiplyWords(2, values, t);
    LiveValueFactory.reduce(t, z);

    return new Sect113FieldElement(z);
  }

  @Override
  public final FieldElement subtract(FieldElement input)
  {
    // In characteristic two, subtracting equals adding.
    return add(input);
  }

  @Override
  public final FieldElement self()
  {
    return this;
  }

  @Override
  public final FieldElement squareN(int i)
  {
    // Zero or negative counts return this element itself, unchanged.
    if (i < 1) {
      return this;
    }

    long[] z = new long[2];
    LiveValueFactory.squareNInto(i, values, z);

    return new Sect113FieldElement(z);
  }
}
