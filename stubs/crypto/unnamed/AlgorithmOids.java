// Stands in for BouncyCastle's NISTObjectIdentifiers: the algorithms of a keyfile sharing envelope.
package unnamed;

public final class AlgorithmOids {
    /** id-alg-ml-kem-768 */
    public static final AlgorithmId KEM = new AlgorithmId("2.16.840.1.101.3.4.4.2");
    /** id-aes256-wrap */
    public static final AlgorithmId WRAP = new AlgorithmId("2.16.840.1.101.3.4.1.45");
    /** id-aes256-GCM */
    public static final AlgorithmId CONTENT_CIPHER = new AlgorithmId("2.16.840.1.101.3.4.1.46");
}
