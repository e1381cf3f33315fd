// Stands in for BouncyCastle's Classic McEliece private key parameters.
package unnamed;

public final class c11 extends ki {
    /** The encoded public part. */
    public final byte[] a() {
        return this.Z;
    }
}
