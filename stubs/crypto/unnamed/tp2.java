// Stands in for BouncyCastle's NTRU Prime private key parameters.
package unnamed;

public final class tp2 extends ki {
}
