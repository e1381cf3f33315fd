// Stands in for BouncyCastle's KEMRecipientInformation with JceKEMAuthEnvelopedRecipient: opens the
// content with the private key held in the opener's source.
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESWrapEngine;
import org.bouncycastle.crypto.params.KeyParameter;

public final class Recipient {
    public final SharedKeyRecord record;
    public final EnvelopeContents contents;

    public Recipient(SharedKeyRecord record, EnvelopeContents contents) {
        this.record = record;
        this.contents = contents;
    }

    /** The result's value is a TypedContent whose value is the plaintext stream. */
    public final TypedContent open(RecipientOpener opener) throws EnvelopeException {
        // Unlike BouncyCastle's JCE recipient, which creates the KEM, unwrap and content cipher
        // through the opener's provider helpers and algorithm names, this stub reads only the
        // private key and uses fixed lightweight engines, rejecting any other KEM or content
        // cipher.
        KemPrivateKey key = (KemPrivateKey) opener.source;
        byte[] secret = null;
        byte[] kek = null;
        byte[] contentKey = null;
        try {
            if (!AlgorithmOids.KEM.matches(this.record.kemAlgorithm.version)) {
                throw new EnvelopeException("unsupported KEM");
            }
            secret = key.decapsulate(this.record.ciphertext.octets);
            kek = RecipientGenerator.deriveKek(secret, this.record.kdfAlgorithm, this.record.wrapAlgorithm,
                    this.record.keyLength.intValue(), this.record.keyingMaterial);
            AESWrapEngine engine = new AESWrapEngine();
            engine.init(false, new KeyParameter(kek));
            byte[] wrapped = this.record.encryptedKey.octets;
            contentKey = engine.unwrap(wrapped, 0, wrapped.length);
            EncryptedContent encrypted = this.contents.encryptedContent;
            if (!AlgorithmOids.CONTENT_CIPHER.matches(encrypted.algorithm.version) || encrypted.encryptedData == null) {
                throw new EnvelopeException("unsupported content encryption");
            }
            CipherParams params = CipherParams.from(encrypted.algorithm.payload);
            byte[] body = encrypted.encryptedData.octets;
            byte[] mac = this.contents.tag.octets;
            byte[] sealed = Arrays.copyOf(body, body.length + mac.length);
            System.arraycopy(mac, 0, sealed, body.length, mac.length);
            byte[] plain = ContentCipher.run(false, contentKey, params, sealed);
            return new TypedContent(new TypedContent(new ByteArrayInputStream(plain)));
        } catch (InvalidCipherTextException | RuntimeException e) {
            throw new EnvelopeException("exception unwrapping key: " + e.getMessage(), e);
        } finally {
            for (byte[] b : new byte[][]{secret, kek, contentKey}) {
                if (b != null) {
                    Arrays.fill(b, (byte) 0);
                }
            }
        }
    }
}
