// Stands in for BouncyCastle's CMS EncryptedContentInfo: content type, cipher, [0] IMPLICIT ciphertext.
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

public final class EncryptedContent extends Asn1Element {
    public final AlgorithmId contentType;
    public final AlgorithmSequence algorithm;
    public final OctetData encryptedData;

    public EncryptedContent(AlgorithmId contentType, AlgorithmSequence algorithm, OctetData encryptedData) {
        this.contentType = contentType;
        this.algorithm = algorithm;
        this.encryptedData = encryptedData;
    }

    public static EncryptedContent from(Object o) {
        DerSequence seq = DerSequence.from(o);
        if (seq.size() < 2 || seq.size() > 3) {
            Failures.failArgument("Bad sequence size: " + seq.size());
        }
        OctetData data = null;
        if (seq.size() == 3) {
            ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(unwrap(seq.get(2)));
            if (!tagged.hasContextTag(0)) {
                Failures.failArgument("Bad tag for 'encryptedContent'");
            }
            data = new OctetData(ASN1OctetString.getInstance(tagged, false).getOctets());
        }
        return new EncryptedContent(AlgorithmId.parse(seq.get(0)), new AlgorithmSequence(DerSequence.from(seq.get(1))), data);
    }

    /**
     * This stub writes DER, unlike BouncyCastle's EncryptedContentInfo, which writes a BER
     * sequence and BER tag.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(3);
        v.add(this.contentType);
        v.add(this.algorithm);
        if (this.encryptedData != null) {
            v.add(new DERTaggedObject(false, 0, this.encryptedData));
        }
        return new DERSequence(v);
    }
}
