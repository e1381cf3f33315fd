// Stands in for BouncyCastle's CMS OtherRecipientInfo: a recipient type and its value.
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

public final class SignedRecord extends Asn1Element {
    public final AlgorithmId type;
    public final Asn1Element value;

    public SignedRecord(AlgorithmId type, Asn1Element value) {
        this.type = type;
        this.value = value;
    }

    public static SignedRecord from(DerSequence seq) {
        if (seq.size() != 2) {
            Failures.failArgument("Bad sequence size: " + seq.size());
        }
        return new SignedRecord(AlgorithmId.parse(seq.get(0)), seq.get(1));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERSequence(new ASN1Encodable[]{this.type, this.value});
    }
}
