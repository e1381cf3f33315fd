// Stands in for BouncyCastle's LMS private key parameters.
package unnamed;

public final class qz1 extends ki {
}
