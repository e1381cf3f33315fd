// Stands in for BouncyCastle's ASN1Set (DER: elements sorted by encoding).
package unnamed;

import java.util.Iterator;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSet;

public final class EncodedSet extends Asn1Element {
    public final Primitive[] elements;

    public EncodedSet(ASN1Set set) {
        super(set);
        ASN1Encodable[] items = set.toArray();
        this.elements = new Primitive[items.length];
        for (int i = 0; i < items.length; i++) {
            this.elements[i] = new Asn1Element(items[i]);
        }
    }

    public EncodedSet(ASN1Encodable[] items) {
        this(new DERSet(items));
    }

    public static EncodedSet from(Object o) {
        return new EncodedSet(ASN1Set.getInstance(unwrap(o)));
    }

    public final Iterator iterator() {
        return new ElementIterator(this.elements);
    }
}
