// Stands in for BouncyCastle's ASN1Object subclasses that encode as a SEQUENCE built in b().
package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;

public abstract class SequenceBase extends Asn1Element {
    public abstract Primitive b();

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return b().toASN1Primitive();
    }
}
