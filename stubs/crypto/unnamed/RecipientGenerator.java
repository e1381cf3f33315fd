// Stands in for BouncyCastle's JceKEMRecipientInfoGenerator (RFC 9629): encapsulates to an ML-KEM
// public key, derives the key-encryption key with the KDF over CMSORIforKEMOtherInfo, and wraps
// the content key.
package unnamed;

import java.security.SecureRandom;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.crypto.SecretWithEncapsulation;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.AESWrapEngine;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMGenerator;

public final class RecipientGenerator {
    public final byte[] keyId;
    public final RecipientPublicKey publicKey;
    public final AlgorithmId wrap;
    /** The generator's settings are its own fields. */
    public final RecipientGenerator settings = this;
    public AlgorithmSequence kdf = new AlgorithmSequence(DerivationOids.KDF);

    public RecipientGenerator(byte[] keyId, RecipientPublicKey publicKey, AlgorithmId wrap) {
        this.keyId = keyId;
        this.publicKey = publicKey;
        this.wrap = wrap;
    }

    public final CertificateWrapper generate(byte[] contentKey, SecureRandom random) throws EnvelopeException {
        SecretWithEncapsulation encapsulated = new MLKEMGenerator(random).generateEncapsulated(this.publicKey.key);
        byte[] secret = encapsulated.getSecret();
        AlgorithmSequence wrapAlgorithm = new AlgorithmSequence(this.wrap);
        byte[] kek = deriveKek(secret, this.kdf, wrapAlgorithm, 32, null);
        try {
            AESWrapEngine engine = new AESWrapEngine();
            engine.init(true, new KeyParameter(kek));
            byte[] wrapped = engine.wrap(contentKey, 0, contentKey.length);
            SharedKeyRecord record = new SharedKeyRecord(new RecipientId(new OctetData(this.keyId)),
                    new AlgorithmSequence(AlgorithmOids.KEM), new OctetData(encapsulated.getEncapsulation()), this.kdf,
                    new EncodedInteger(32), null, wrapAlgorithm, new OctetData(wrapped));
            return new CertificateWrapper(new SignedRecord(AlgorithmChecks.PUBLIC_KEY, record));
        } finally {
            Arrays.fill(secret, (byte) 0);
            Arrays.fill(kek, (byte) 0);
        }
    }

    /** HKDF-SHA256 of the shared secret, with the DER CMSORIforKEMOtherInfo as info and no salt. */
    public static byte[] deriveKek(byte[] secret, AlgorithmSequence kdf, AlgorithmSequence wrap, int length,
            OctetData ukm) throws EnvelopeException {
        // BouncyCastle's generator also accepts other KDFs, key-encryption key lengths and wrap
        // algorithms; this stub throws for anything but the one KDF without parameters, the one
        // wrap algorithm and a 32-byte key, and always derives with HKDF-SHA256.
        if (!DerivationOids.KDF.matches(kdf.version) || kdf.payload != null || !AlgorithmOids.WRAP.matches(wrap.version)
                || length != 32) {
            throw new EnvelopeException("unsupported KDF or key wrap algorithm");
        }
        ASN1EncodableVector info = new ASN1EncodableVector(3);
        info.add(wrap);
        info.add(new ASN1Integer(length));
        if (ukm != null) {
            info.add(new DERTaggedObject(true, 0, ukm));
        }
        try {
            HKDFBytesGenerator hkdf = new HKDFBytesGenerator(new SHA256Digest());
            hkdf.init(new HKDFParameters(secret, null, new DERSequence(info).getEncoded(ASN1Encoding.DER)));
            byte[] kek = new byte[length];
            hkdf.generateBytes(kek, 0, length);
            return kek;
        } catch (java.io.IOException e) {
            throw new EnvelopeException("cannot encode KDF info", e);
        }
    }
}
