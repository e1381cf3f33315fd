// Stands in for BouncyCastle's ML-KEM (Kyber) private key parameters.
package unnamed;

public final class k72 extends ki {
}
