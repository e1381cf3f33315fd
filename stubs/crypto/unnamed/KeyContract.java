// Stands in for the marker interface of BouncyCastle's key holders (KeyWrapper implements it).
package unnamed;

public interface KeyContract {
}
