// Stands in for BouncyCastle's CMCE private key parameters.
package unnamed;

public final class rc1 extends ki {
}
