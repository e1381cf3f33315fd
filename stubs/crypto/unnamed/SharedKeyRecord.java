// Stands in for BouncyCastle's CMS KEMRecipientInfo (RFC 9629): version 0, recipient id, KEM and
// its ciphertext, KDF, key-encryption key length, [0] EXPLICIT user keying material, key wrap and
// the wrapped content key.
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

public final class SharedKeyRecord extends Asn1Element {
    public final RecipientId recipientId;
    public final AlgorithmSequence kemAlgorithm;
    public final OctetData ciphertext;
    public final AlgorithmSequence kdfAlgorithm;
    public final EncodedInteger keyLength;
    public final OctetData keyingMaterial;
    public final AlgorithmSequence wrapAlgorithm;
    public final OctetData encryptedKey;

    public SharedKeyRecord(RecipientId recipientId, AlgorithmSequence kemAlgorithm, OctetData ciphertext,
            AlgorithmSequence kdfAlgorithm, EncodedInteger keyLength, OctetData keyingMaterial,
            AlgorithmSequence wrapAlgorithm, OctetData encryptedKey) {
        this.recipientId = recipientId;
        this.kemAlgorithm = kemAlgorithm;
        this.ciphertext = ciphertext;
        this.kdfAlgorithm = kdfAlgorithm;
        this.keyLength = keyLength;
        this.keyingMaterial = keyingMaterial;
        this.wrapAlgorithm = wrapAlgorithm;
        this.encryptedKey = encryptedKey;
    }

    public static SharedKeyRecord from(Object o) {
        DerSequence seq = DerSequence.from(o);
        if (seq.size() < 8 || seq.size() > 9) {
            Failures.failArgument("Bad sequence size: " + seq.size());
        }
        if (!EncodedInteger.from(seq.get(0)).hasValue(0)) {
            Failures.failArgument("KEMRecipientInfo version must be 0");
        }
        int i = 6;
        OctetData ukm = null;
        if (seq.size() == 9) {
            ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(unwrap(seq.get(i++)));
            if (!tagged.isExplicit() || !tagged.hasContextTag(0)) {
                Failures.failArgument("Bad tag for 'ukm'");
            }
            ukm = OctetData.from(tagged.getExplicitBaseObject());
        }
        return new SharedKeyRecord(new RecipientId(seq.get(1)), new AlgorithmSequence(DerSequence.from(seq.get(2))),
                OctetData.from(seq.get(3)), new AlgorithmSequence(DerSequence.from(seq.get(4))),
                EncodedInteger.from(seq.get(5)), ukm, new AlgorithmSequence(DerSequence.from(seq.get(i))),
                OctetData.from(seq.get(i + 1)));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(9);
        v.add(new EncodedInteger(0));
        v.add(this.recipientId);
        v.add(this.kemAlgorithm);
        v.add(this.ciphertext);
        v.add(this.kdfAlgorithm);
        v.add(this.keyLength);
        if (this.keyingMaterial != null) {
            v.add(new DERTaggedObject(true, 0, this.keyingMaterial));
        }
        v.add(this.wrapAlgorithm);
        v.add(this.encryptedKey);
        return new DERSequence(v);
    }
}
