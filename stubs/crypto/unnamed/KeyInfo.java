// Stands in for BouncyCastle's SubjectPublicKeyInfo: algorithm and key bits.
package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

public final class KeyInfo extends Asn1Element {
    public final AlgorithmSequence algorithm;
    public final BitData keyData;

    public KeyInfo(AlgorithmSequence algorithm, BitData keyData) {
        this.algorithm = algorithm;
        this.keyData = keyData;
    }

    public static KeyInfo from(Object o) {
        DerSequence seq = DerSequence.from(o);
        if (seq.size() != 2) {
            Failures.failArgument("Bad sequence size: " + seq.size());
        }
        return new KeyInfo(new AlgorithmSequence(DerSequence.from(seq.get(0))), BitData.from(seq.get(1)));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[]{this.algorithm, this.keyData});
    }
}
