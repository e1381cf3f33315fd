// Stands in for BouncyCastle's ASN1OctetString / DEROctetString.
package unnamed;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;

public final class OctetData extends Asn1Element {
    public final byte[] octets;

    public OctetData(byte[] octets) {
        super(new DEROctetString(octets));
        this.octets = octets;
    }

    public static OctetData from(Object o) {
        return o == null ? null : new OctetData(ASN1OctetString.getInstance(unwrap(o)).getOctets());
    }
}
