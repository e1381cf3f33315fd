// Stands in for BouncyCastle's BIKE private key parameters.
package unnamed;

public final class so extends ki {
}
