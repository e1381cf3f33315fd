// Stands in for BouncyCastle's NISTObjectIdentifiers as the digest tables use it (id-sha256).
package unnamed;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

public final class AlgorithmIds {
    public static final AlgorithmId primary = new AlgorithmId(NISTObjectIdentifiers.id_sha256);
}
