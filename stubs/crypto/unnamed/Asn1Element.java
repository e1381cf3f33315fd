// Stands in for BouncyCastle's ASN1Encodable: any ASN.1 element; subclasses build their own encoding.
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;

public class Asn1Element extends Primitive {
    public ASN1Primitive value;

    public Asn1Element() {
    }

    public Asn1Element(ASN1Encodable value) {
        this.value = value.toASN1Primitive();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.value;
    }
}
