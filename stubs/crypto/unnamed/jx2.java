// Stands in for BouncyCastle's SLH-DSA private key parameters.
package unnamed;

public final class jx2 extends ki {
}
