// Stands in for BouncyCastle's ASN1Object: a value with one DER encoding, held as BouncyCastle's own ASN.1 object.
package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;

public abstract class Primitive implements ASN1Encodable {
    /** BouncyCastle's getInstance methods take its own primitives, so wrappers are unwrapped first. */
    public static Object unwrap(Object o) {
        return o instanceof ASN1Encodable ? ((ASN1Encodable) o).toASN1Primitive() : o;
    }

    public Primitive toPrimitive() {
        return this;
    }

    public byte[] toBytes() {
        try {
            return toASN1Primitive().getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ASN1Encodable && toASN1Primitive().equals(((ASN1Encodable) o).toASN1Primitive());
    }

    @Override
    public int hashCode() {
        return toASN1Primitive().hashCode();
    }
}
