// Stands in for BouncyCastle's Classic McEliece private key structure: version, key parts, public part.
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class b11 extends Asn1Element {
    public int X;
    public byte[] Y;
    public byte[] Z;
    public byte[] I0;
    public d11 J0;

    @Override
    public ASN1Primitive toASN1Primitive() {
        // BouncyCastle's Classic McEliece private key has five octet strings; this stub encodes
        // three.
        ASN1EncodableVector v = new ASN1EncodableVector(5);
        v.add(new ASN1Integer(this.X));
        v.add(new DEROctetString(this.Y));
        v.add(new DEROctetString(this.Z));
        v.add(new DEROctetString(this.I0));
        if (this.J0 != null) {
            v.add(this.J0);
        }
        return new DERSequence(v);
    }
}
