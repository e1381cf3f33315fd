// Stands in for BouncyCastle's ASN1ObjectIdentifier.
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class AlgorithmId extends Asn1Element {
    public final ASN1ObjectIdentifier oid;

    public AlgorithmId(String oid) {
        this(new ASN1ObjectIdentifier(oid));
    }

    public AlgorithmId(ASN1ObjectIdentifier oid) {
        super(oid);
        this.oid = oid;
    }

    public static AlgorithmId parse(ASN1Encodable e) {
        if (e instanceof AlgorithmId) {
            return (AlgorithmId) e;
        }
        return e == null ? null : new AlgorithmId(ASN1ObjectIdentifier.getInstance(unwrap(e)));
    }

    public static AlgorithmId getInstance(ASN1Encodable e) {
        return parse(e);
    }

    public final boolean matches(AlgorithmId other) {
        return other != null && this.oid.equals(other.oid);
    }

    @Override
    public String toString() {
        return this.oid.getId();
    }
}
