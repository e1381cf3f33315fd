// Stands in for BouncyCastle's MLKEMPrivateKeyParameters built from a 64-byte seed.
package unnamed;

import org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPublicKeyParameters;

public final class PrivateKeyParams {
    public final KeyParameterSet set;
    public final MLKEMPrivateKeyParameters key;

    public PrivateKeyParams(KeyParameterSet set, byte[] seed, MLKEMPublicKeyParameters publicKey) {
        this.set = set;
        this.key = publicKey == null ? new MLKEMPrivateKeyParameters(set.params, seed)
                : new MLKEMPrivateKeyParameters(set.params, seed, publicKey);
    }
}
