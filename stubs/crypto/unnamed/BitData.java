// Stands in for BouncyCastle's ASN1BitString.
package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.DERBitString;

public final class BitData extends Asn1Element {
    public final ASN1BitString bits;

    public BitData(ASN1BitString bits) {
        super(bits);
        this.bits = bits;
    }

    public static BitData from(Object o) {
        return new BitData(ASN1BitString.getInstance(unwrap(o)));
    }

    public BitData(byte[] octets) {
        this(new DERBitString(octets));
    }

    public final int padding() {
        return this.bits.getPadBits();
    }

    public final byte[] octets() {
        return this.bits.getOctets();
    }
}
