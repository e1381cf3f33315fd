// Stands in for BouncyCastle's SABER private key parameters.
package unnamed;

public final class j extends ki {
}
