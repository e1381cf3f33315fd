// Stands in for BouncyCastle's ASN1Primitive.fromByteArray: one element parsed from its encoding.
package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1Primitive;

public final class EncodedPrimitive extends Asn1Element {
    public EncodedPrimitive(ASN1Primitive value) {
        super(value);
    }

    /**
     * Throws IllegalArgumentException where BouncyCastle's fromByteArray throws IOException.
     */
    public static EncodedPrimitive parse(byte[] data) {
        try {
            return new EncodedPrimitive(ASN1Primitive.fromByteArray(data));
        } catch (IOException | RuntimeException e) {
            throw new IllegalArgumentException("bad encoding: " + e.getMessage(), e);
        }
    }
}
