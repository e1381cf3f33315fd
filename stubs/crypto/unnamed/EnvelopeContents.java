// Stands in for BouncyCastle's CMS AuthEnvelopedData (RFC 5083): version, [0] originator info,
// recipients, encrypted content, [1] authenticated attributes, mac (the tag), [2] other attributes.
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

public final class EnvelopeContents extends Asn1Element {
    public final EncodedInteger version;
    public Asn1Element originatorInfo;
    public final EncodedSet recipients;
    public final EncryptedContent encryptedContent;
    public Asn1Element attributes;
    public final OctetData tag;
    public Asn1Element extraAttributes;

    public EnvelopeContents(EncodedSet recipients, EncryptedContent encryptedContent, OctetData tag) {
        this.version = new EncodedInteger(0);
        this.recipients = recipients;
        this.encryptedContent = encryptedContent;
        this.tag = tag;
    }

    /**
     * This parser accepts any version and an empty recipient set, unlike BouncyCastle's
     * AuthEnvelopedData, which rejects a version other than 0 and requires at least one
     * RecipientInfo.
     */
    private EnvelopeContents(DerSequence seq) {
        int i = 0;
        this.version = EncodedInteger.from(seq.get(i++));
        Asn1Element next = seq.get(i++);
        if (taggedAs(next, 0)) {
            this.originatorInfo = next;
            next = seq.get(i++);
        }
        this.recipients = EncodedSet.from(next);
        this.encryptedContent = EncryptedContent.from(seq.get(i++));
        next = seq.get(i++);
        if (taggedAs(next, 1)) {
            this.attributes = next;
            next = seq.get(i++);
        }
        this.tag = OctetData.from(next);
        if (i < seq.size()) {
            next = seq.get(i++);
            if (!taggedAs(next, 2)) {
                Failures.failArgument("unexpected element in AuthEnvelopedData");
            }
            this.extraAttributes = next;
        }
        if (i != seq.size()) {
            Failures.failArgument("Bad sequence size: " + seq.size());
        }
    }

    private static boolean taggedAs(Asn1Element e, int number) {
        return e.value instanceof ASN1TaggedObject && ((ASN1TaggedObject) e.value).hasContextTag(number);
    }

    public static EnvelopeContents from(Object o) {
        return o instanceof EnvelopeContents ? (EnvelopeContents) o : new EnvelopeContents(DerSequence.from(o));
    }

    /**
     * Writes DER, unlike BouncyCastle's AuthEnvelopedData, which writes a BER sequence.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(7);
        v.add(this.version);
        if (this.originatorInfo != null) {
            v.add(this.originatorInfo);
        }
        v.add(this.recipients);
        v.add(this.encryptedContent);
        if (this.attributes != null) {
            v.add(this.attributes);
        }
        v.add(this.tag);
        if (this.extraAttributes != null) {
            v.add(this.extraAttributes);
        }
        return new DERSequence(v);
    }
}
