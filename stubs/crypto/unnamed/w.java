// Stands in for BouncyCastle's ASN1EncodableVector: elements gathered for a SEQUENCE.
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;

public final class w {
    public final ASN1EncodableVector v;

    public w() {
        this.v = new ASN1EncodableVector();
    }

    public w(int capacity) {
        this.v = new ASN1EncodableVector(capacity);
    }

    public final void a(ASN1Encodable element) {
        this.v.add(element);
    }
}
