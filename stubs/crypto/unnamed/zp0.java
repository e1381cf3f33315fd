// Stands in for BouncyCastle's Picnic private key parameters.
package unnamed;

public final class zp0 extends ki {
}
