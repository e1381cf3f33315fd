// Stands in for BouncyCastle's ASN1TaggedObject.
package unnamed;

import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.BERTags;

public final class TaggedEntry extends Asn1Element {
    public final ASN1TaggedObject tagged;

    public TaggedEntry(ASN1TaggedObject tagged) {
        super(tagged);
        this.tagged = tagged;
    }

    public static TaggedEntry from(Object o) {
        return new TaggedEntry(ASN1TaggedObject.getInstance(unwrap(o)));
    }

    /** True for a context-specific tag of this number. */
    public final boolean hasTag(int number) {
        return this.tagged.hasTag(BERTags.CONTEXT_SPECIFIC, number);
    }
}
