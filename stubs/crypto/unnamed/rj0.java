// Stands in for BouncyCastle's DERSequence built from a vector (Z: cached body length, -1 = not computed).
package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

public final class rj0 extends Primitive {
    public final DERSequence seq;
    public int Z;

    public rj0(w vector) {
        this.seq = new DERSequence(vector.v);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.seq;
    }
}
