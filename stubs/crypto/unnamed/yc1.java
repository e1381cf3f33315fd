// Stands in for BouncyCastle's HQC private key parameters.
package unnamed;

public final class yc1 extends ki {
}
