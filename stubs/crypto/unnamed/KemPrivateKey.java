// Stands in for BouncyCastle's BCMLKEMPrivateKey: decapsulates ML-KEM ciphertexts; destroy() drops the key.
package unnamed;

import org.bouncycastle.pqc.crypto.mlkem.MLKEMExtractor;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters;

public final class KemPrivateKey {
    public PrivateKeyParams params;

    public KemPrivateKey(PrivateKeyParams params) {
        this.params = params;
    }

    public final RecipientPublicKey publicKey() {
        return new RecipientPublicKey(key().getPublicKeyParameters());
    }

    public final byte[] decapsulate(byte[] ciphertext) {
        return new MLKEMExtractor(key()).extractSecret(ciphertext);
    }

    private MLKEMPrivateKeyParameters key() {
        if (this.params == null) {
            throw new IllegalStateException("key has been destroyed");
        }
        return this.params.key;
    }

    public final void destroy() {
        this.params = null;
    }
}
