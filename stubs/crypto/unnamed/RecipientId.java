// Stands in for BouncyCastle's CMS RecipientIdentifier as subjectKeyIdentifier [0] IMPLICIT OCTET STRING.
package unnamed;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;

public final class RecipientId extends Asn1Element {
    public final Asn1Element value;

    public RecipientId(OctetData keyId) {
        this.value = new Asn1Element(new DERTaggedObject(false, 0, keyId));
    }

    public RecipientId(Asn1Element value) {
        this.value = value;
    }

    /** The key id inside the implicit tag. */
    public final Asn1Element content() {
        return new Asn1Element(ASN1OctetString.getInstance(ASN1TaggedObject.getInstance(unwrap(this.value)), false));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.value.toASN1Primitive();
    }
}
