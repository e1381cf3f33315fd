// Stands in for BouncyCastle's NTRU private key parameters.
package unnamed;

public final class kw2 extends ki {
}
