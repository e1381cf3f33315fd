// Stands in for BouncyCastle's SPHINCS+ private key parameters.
package unnamed;

public final class sx2 extends ki {
}
