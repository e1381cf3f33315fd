// Stands in for BouncyCastle's CMSAuthEnvelopedDataGenerator: seals content for every recipient.
package unnamed;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.crypto.InvalidCipherTextException;

public final class EnvelopeBuilder {
    public final ArrayList recipients = new ArrayList();

    /** The result's value is the ContentEnvelope. */
    public final TypedContent build(ByteContent content, ContentCipher cipher) throws EnvelopeException {
        try {
            SecureRandom random = new SecureRandom();
            ASN1Encodable[] infos = new ASN1Encodable[this.recipients.size()];
            for (int i = 0; i < infos.length; i++) {
                infos[i] = ((RecipientGenerator) this.recipients.get(i)).generate(cipher.key, random);
            }
            byte[] sealed = ContentCipher.run(true, cipher.key, cipher.params, content.bytes);
            int split = sealed.length - cipher.params.tagLength;
            // The encrypted content type is fixed to CONTENT_DATA here, while BouncyCastle's
            // generator takes the content's own type; no originator info or attributes are ever
            // added.
            EncryptedContent encrypted = new EncryptedContent(AlgorithmChecks.CONTENT_DATA, cipher.algorithm(),
                    new OctetData(Arrays.copyOf(sealed, split)));
            OctetData mac = new OctetData(Arrays.copyOfRange(sealed, split, sealed.length));
            return new TypedContent(new ContentEnvelope(AlgorithmChecks.ENVELOPE,
                    new EnvelopeContents(new EncodedSet(infos), encrypted, mac)));
        } catch (InvalidCipherTextException | RuntimeException e) {
            throw new EnvelopeException("unable to seal content: " + e.getMessage(), e);
        } finally {
            Arrays.fill(cipher.key, (byte) 0);
        }
    }
}
