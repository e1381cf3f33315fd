// Stands in for the optional parameters of an encrypted key structure: SEQUENCE { OCTET STRING value }.
package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class KeyDataParameters extends Primitive {
    public byte[] value;

    public KeyDataParameters() {
    }

    public KeyDataParameters(byte[] value) {
        this.value = value;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERSequence(new DEROctetString(this.value));
    }
}
