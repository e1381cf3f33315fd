// Stands in for BouncyCastle's Classic McEliece public key structure.
package unnamed;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class d11 extends Asn1Element {
    public d11(byte[] publicKey) {
        super(new DERSequence(new DEROctetString(publicKey)));
    }
}
