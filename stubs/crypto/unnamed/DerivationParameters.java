// Stands in for BouncyCastle's DerivationParameters; it is that interface.
package unnamed;

public interface DerivationParameters extends org.bouncycastle.crypto.DerivationParameters {
}
