// Stands in for BouncyCastle's Falcon private key parameters.
package unnamed;

public final class m72 extends ki {
}
