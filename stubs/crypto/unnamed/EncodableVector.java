// Stands in for BouncyCastle's ASN1EncodableVector.
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;

public final class EncodableVector extends ASN1EncodableVector {
    public EncodableVector() {
    }

    public EncodableVector(int capacity) {
        super(capacity);
    }
}
