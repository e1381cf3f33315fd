// Stands in for BouncyCastle's XMSS^MT private key parameters.
package unnamed;

public final class it3 extends ki {
}
