// Stands in for BouncyCastle's ASN1Integer.
package unnamed;

import org.bouncycastle.asn1.ASN1Integer;

public final class EncodedInteger extends Asn1Element {
    public final ASN1Integer number;

    public EncodedInteger(long value) {
        this(new ASN1Integer(value));
    }

    public EncodedInteger(ASN1Integer number) {
        super(number);
        this.number = number;
    }

    public static EncodedInteger from(Object o) {
        return o == null ? null : new EncodedInteger(ASN1Integer.getInstance(unwrap(o)));
    }

    public final boolean hasValue(int v) {
        return this.number.hasValue(v);
    }

    public final int intValue() {
        return this.number.intValueExact();
    }
}
