// Stands in for BouncyCastle's SPHINCS key parameters (the tree digest).
package unnamed;

import org.bouncycastle.asn1.DERSequence;

public final class lx2 extends Asn1Element {
    public lx2(j7 digest) {
        super(new DERSequence(digest));
    }
}
