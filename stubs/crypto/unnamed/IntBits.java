// Stands in for BouncyCastle's Integers helpers: the bit length of an int.
package unnamed;

public final class IntBits {
    public static int bitLength(int x) {
        return 32 - Integer.numberOfLeadingZeros(x);
    }
}
