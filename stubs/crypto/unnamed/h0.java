// Stands in for BouncyCastle's ASN1ObjectIdentifier.
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class h0 extends Asn1Element {
    public h0(String oid) {
        super(new ASN1ObjectIdentifier(oid));
    }
}
