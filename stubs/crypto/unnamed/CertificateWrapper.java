// Stands in for BouncyCastle's CMS RecipientInfo holding an OtherRecipientInfo as [4] IMPLICIT.
package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERTaggedObject;

public final class CertificateWrapper extends Asn1Element {
    public final SignedRecord record;

    public CertificateWrapper(SignedRecord record) {
        this.record = record;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERTaggedObject(false, 4, this.record);
    }
}
