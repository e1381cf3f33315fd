// Stands in for BouncyCastle's elliptic curve type.
package unnamed;

public interface Curve {
}
