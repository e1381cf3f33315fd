// Stands in for BouncyCastle's Frodo private key parameters.
package unnamed;

public final class f12 extends ki {
}
