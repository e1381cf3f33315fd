// Stands in for a BouncyCastle post-quantum parameter set: its name and algorithm identifier.
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class ParameterSet {
    public final String name;
    public final ASN1ObjectIdentifier oid;

    public ParameterSet(String name, ASN1ObjectIdentifier oid) {
        this.name = name;
        this.oid = oid;
    }
}
