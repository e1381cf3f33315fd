// Stands in for BouncyCastle's DEROctetString.
package unnamed;

import org.bouncycastle.asn1.DEROctetString;

public final class oj0 extends Asn1Element {
    public oj0(byte[] octets) {
        super(new DEROctetString(octets));
    }
}
