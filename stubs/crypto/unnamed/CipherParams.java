// Stands in for BouncyCastle's GCMParameters (RFC 5084): nonce and tag length, 12 by default.
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class CipherParams extends Asn1Element {
    public byte[] nonce;
    public int tagLength = 12;

    public static CipherParams from(Object o) {
        if (o instanceof CipherParams) {
            return (CipherParams) o;
        }
        DerSequence seq = DerSequence.from(o);
        CipherParams params = new CipherParams();
        params.nonce = OctetData.from(seq.get(0)).octets;
        if (seq.size() > 1) {
            params.tagLength = EncodedInteger.from(seq.get(1)).intValue();
        }
        checkTagLength(params.tagLength);
        return params;
    }

    public static void checkTagLength(int length) {
        if (length < 12 || length > 16) {
            throw new IllegalArgumentException("ICV length must be in range [12, 16]");
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(new DEROctetString(this.nonce));
        if (this.tagLength != 12) {
            v.add(new ASN1Integer(this.tagLength));
        }
        return new DERSequence(v);
    }
}
