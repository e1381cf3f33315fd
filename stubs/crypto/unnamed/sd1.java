// Stands in for BouncyCastle's HQC-like private key parameters.
package unnamed;

public final class sd1 extends ki {
}
