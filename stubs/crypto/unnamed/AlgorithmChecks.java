// Stands in for BouncyCastle's CMSObjectIdentifiers: content and recipient types of an envelope.
package unnamed;

public final class AlgorithmChecks {
    /** id-ct-authEnvelopedData */
    public static final AlgorithmId ENVELOPE = new AlgorithmId("1.2.840.113549.1.9.16.1.23");
    /** id-ori-kem: a KEM recipient */
    public static final AlgorithmId PUBLIC_KEY = new AlgorithmId("1.2.840.113549.1.9.16.13.3");
    /** id-data */
    public static final AlgorithmId CONTENT_DATA = new AlgorithmId("1.2.840.113549.1.7.1");
}
