// Stands in for BouncyCastle's OutputAEADEncryptor for AES-GCM: the content key and its parameters.
package unnamed;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.modes.GCMModeCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

public final class ContentCipher {
    public final AlgorithmId oid;
    public final byte[] key;
    public final CipherParams params;

    public ContentCipher(AlgorithmId oid, byte[] key, CipherParams params) {
        this.oid = oid;
        this.key = key;
        this.params = params;
    }

    public final AlgorithmSequence algorithm() {
        return new AlgorithmSequence(this.oid, this.params);
    }

    /** AES-GCM; the output of encryption, and the input of decryption, ends with the tag. */
    public static byte[] run(boolean encrypt, byte[] key, CipherParams params, byte[] input)
            throws InvalidCipherTextException {
        GCMModeCipher gcm = GCMBlockCipher.newInstance(AESEngine.newInstance());
        gcm.init(encrypt, new AEADParameters(new KeyParameter(key), params.tagLength * 8, params.nonce));
        byte[] out = new byte[gcm.getOutputSize(input.length)];
        int n = gcm.processBytes(input, 0, input.length, out, 0);
        n += gcm.doFinal(out, n);
        return n == out.length ? out : java.util.Arrays.copyOf(out, n);
    }
}
