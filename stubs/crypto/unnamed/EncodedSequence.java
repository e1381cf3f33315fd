// Stands in for BouncyCastle's DERSequence; bodyLength is its cached body length (-1: not known).
package unnamed;

import org.bouncycastle.asn1.DERSequence;

public final class EncodedSequence extends DERSequence {
    public int bodyLength = -1;

    public EncodedSequence(EncodableVector v) {
        super(v);
    }
}
