// Stands in for BouncyCastle's PKCSObjectIdentifiers key derivation ids.
package unnamed;

public final class DerivationOids {
    /** id-alg-hkdf-with-sha256 */
    public static final AlgorithmId KDF = new AlgorithmId("1.2.840.113549.1.9.16.3.28");
}
