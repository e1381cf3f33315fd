// Stands in for BouncyCastle's CMS ContentInfo: a content type and its [0] EXPLICIT content.
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

public final class ContentEnvelope extends Asn1Element {
    public final AlgorithmId contentType;
    public final Asn1Element content;

    public ContentEnvelope(DerSequence seq) {
        if (seq.size() < 1 || seq.size() > 2) {
            Failures.failArgument("Bad sequence size: " + seq.size());
        }
        this.contentType = AlgorithmId.parse(seq.get(0));
        if (seq.size() > 1) {
            ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(unwrap(seq.get(0 + 1)));
            if (!tagged.isExplicit() || !tagged.hasContextTag(0)) {
                Failures.failArgument("Bad tag for 'content'");
            }
            this.content = new Asn1Element(tagged.getExplicitBaseObject());
        } else {
            this.content = null;
        }
    }

    public ContentEnvelope(AlgorithmId contentType, Asn1Element content) {
        this.contentType = contentType;
        this.content = content;
    }

    /**
     * This stub always writes DER, unlike BouncyCastle's ContentInfo, which writes BER or DL
     * sequences and tags.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        if (this.content == null) {
            return new DERSequence(this.contentType);
        }
        return new DERSequence(new ASN1Encodable[]{this.contentType, new DERTaggedObject(true, 0, this.content)});
    }
}
