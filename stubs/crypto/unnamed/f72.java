// Stands in for BouncyCastle's ML-DSA (Dilithium) private key parameters.
package unnamed;

public final class f72 extends ki {
}
