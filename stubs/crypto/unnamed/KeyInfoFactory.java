// Stands in for BouncyCastle's SubjectPublicKeyInfoFactory: the X.509 structure of a public key.
package unnamed;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public final class KeyInfoFactory {
    public static SubjectPublicKeyInfo create(PublicKeyData key) {
        return new SubjectPublicKeyInfo(new AlgorithmIdentifier(((ParameterSet) key.parameters).oid), key.keyBytes);
    }
}
