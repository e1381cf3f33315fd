// Stands in for BouncyCastle's ASN1Sequence: a parsed or built SEQUENCE.
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public final class DerSequence extends Asn1Element {
    public static final DerSequence TYPE = new DerSequence(new DERSequence());
    public final ASN1Sequence seq;
    /** The cached encoded length; -1 when not yet known. */
    public int cachedLength = -1;

    public DerSequence(ASN1Sequence seq) {
        super(seq);
        this.seq = seq;
    }

    public DerSequence(ASN1Encodable... elements) {
        this(new DERSequence(elements));
    }

    public DerSequence(org.bouncycastle.asn1.ASN1EncodableVector v) {
        this(new DERSequence(v));
    }

    public static DerSequence from(Object o) {
        if (o instanceof DerSequence) {
            return (DerSequence) o;
        }
        return o == null ? null : new DerSequence(ASN1Sequence.getInstance(unwrap(o)));
    }

    public static DerSequence getInstance(Object o) {
        return from(o);
    }

    /** The SEQUENCE inside a tagged element; explicit false reads an IMPLICIT tag. */
    public Object fromTagged(TaggedEntry tagged, boolean explicit) {
        return new DerSequence(ASN1Sequence.getInstance(tagged.tagged, explicit));
    }

    public int size() {
        return this.seq.size();
    }

    public Asn1Element get(int index) {
        return new Asn1Element(this.seq.getObjectAt(index));
    }

    public Asn1Element getObjectAt(int index) {
        return get(index);
    }
}
