// Stands in for BouncyCastle's JceCMSContentEncryptorBuilder for AES-256-GCM: a fresh random key and nonce.
package unnamed;

import java.security.SecureRandom;

public final class CipherBuilder {
    public final AlgorithmId algorithm;

    public CipherBuilder(AlgorithmId algorithm) {
        this.algorithm = algorithm;
    }

    public final ContentCipher build() throws EnvelopeException {
        // Any other algorithm throws here, while BouncyCastle's JceCMSContentEncryptorBuilder also
        // builds other CMS ciphers such as AES-CBC.
        if (!AlgorithmOids.CONTENT_CIPHER.matches(this.algorithm)) {
            throw new EnvelopeException("unsupported content cipher " + this.algorithm);
        }
        SecureRandom random = new SecureRandom();
        byte[] key = new byte[32];
        byte[] nonce = new byte[12];
        random.nextBytes(key);
        random.nextBytes(nonce);
        CipherParams params = new CipherParams();
        params.nonce = nonce;
        params.tagLength = 16;
        return new ContentCipher(this.algorithm, key, params);
    }
}
