// Stands in for BouncyCastle's MLKEMPublicKeyParameters (and the BCMLKEMPublicKey that encodes it).
package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

public final class RecipientPublicKey {
    public final MLKEMPublicKeyParameters key;

    public RecipientPublicKey(KeyParameterSet set, byte[] encoding) {
        this(new MLKEMPublicKeyParameters(set.params, encoding));
    }

    public RecipientPublicKey(MLKEMPublicKeyParameters key) {
        this.key = key;
    }

    /** The DER SubjectPublicKeyInfo of the key. */
    public final byte[] getEncoded() {
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.key).getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
