// Stands in for BouncyCastle's AlgorithmIdentifier.
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERSequence;

/**
 * Unlike AlgorithmIdentifier, null parameters are not omitted here.
 */
public final class j7 extends Asn1Element {
    public j7(h0 oid) {
        super(new DERSequence(oid));
    }

    public j7(h0 oid, ASN1Encodable parameters) {
        super(new DERSequence(new ASN1Encodable[]{oid, parameters}));
    }
}
