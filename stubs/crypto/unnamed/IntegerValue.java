// Stands in for BouncyCastle's ASN1ObjectIdentifier as the OID tables build it: a root and its branches.
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class IntegerValue extends Asn1Element {
    public final ASN1ObjectIdentifier oid;

    public IntegerValue(String oid) {
        this(new ASN1ObjectIdentifier(oid));
    }

    public IntegerValue(ASN1ObjectIdentifier oid) {
        super(oid);
        this.oid = oid;
    }

    public final IntegerValue branch(String branchId) {
        return new IntegerValue(this.oid.branch(branchId));
    }
}
