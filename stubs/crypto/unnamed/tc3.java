// Stands in for BouncyCastle's Rainbow private key parameters.
package unnamed;

public final class tc3 extends ki {
}
