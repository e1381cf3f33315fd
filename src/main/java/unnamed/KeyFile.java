/*
 * Builds and checks an encrypted key file that shares one 32-byte key among 1 to 32 recipients.
 * createKeyFile encrypts an 88-byte payload for each recipient public key: magic, salt, a SHA-256
 * over the sorted key ids, then the key. parseKeyFile checks every structural field, requires that
 * re-encoding reproduces the input exactly, and keeps the envelope plus that key-id digest.
 * deriveSharedKey rebuilds a private key from a 64-byte password, opens the matching recipient,
 * verifies magic and digest, and returns salt followed by key. Any failed check goes through
 * require.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

public final class KeyFile {
   /**
    * Eight ASCII bytes that begin the encrypted payload. deriveSharedKey checks them after
    * decryption.
    */
   public static final byte[] FILE_MAGIC = "HDKSHR01".getBytes(StandardCharsets.US_ASCII);
   /**
    * Compared with the key algorithm in toPublicKey and with each recipient's KEM algorithm in
    * parseKeyFile.
    */
   public static final AlgorithmSequence kdfAlgorithmId = new AlgorithmSequence(AlgorithmOids.KEM);
   /**
    * Must equal each recipient's KDF algorithm when parsing. It is also set as the KDF of every
    * recipient generator when creating.
    */
   public static final AlgorithmSequence cipherAlgorithmId = new AlgorithmSequence(DerivationOids.KDF);
   /**
    * Must equal each recipient's wrap algorithm. Its version is passed to every
    * RecipientGenerator.
    */
   public static final AlgorithmSequence macAlgorithmId = new AlgorithmSequence(AlgorithmOids.WRAP);
   public static final KeyParameterSet keyPurpose = KeyParameterSet.PRIMARY;
   public static final Provider bouncyCastleProvider;
   public final ContentEnvelope keyEnvelope;
   /**
    * Not key material: this is the SHA-256 over the recipient key ids in sorted order.
    * deriveSharedKey compares it with bytes 24 to 55 of the decrypted payload.
    */
   public final byte[] encodedKey;

   public KeyFile(ContentEnvelope keyEnvelope, byte[] encodedKey) {
      this.keyEnvelope = keyEnvelope;
      this.encodedKey = encodedKey;
   }

   public static RecipientPublicKey toPublicKey(byte[] encoded) {
      // Accepts 1 to 2048 bytes. The parsed key info must use kdfAlgorithmId, carry zero padding
      // bits and re-encode to exactly the input, so only one encoding of a key passes.
      require(encoded.length > 0 && encoded.length <= 2048);
      KeyInfo md = KeyInfo.from(EncodedPrimitive.parse(encoded));
      AlgorithmSequence algorithm = md.algorithm;
      BitData encodedData = md.keyData;
      require(kdfAlgorithmId.equals(algorithm) && encodedData.padding() == 0 && Arrays.equals(encoded, md.toBytes()));
      return new RecipientPublicKey(keyPurpose, encodedData.octets());
   }

   public static KeyFile parseKeyFile(byte[] keyFileData) throws NoSuchAlgorithmException {
      boolean valid = true;
      // Input must be 1 byte to 64 KiB.
      require(keyFileData.length > 0 && keyFileData.length <= 65536);
      EncodedPrimitive parsed = EncodedPrimitive.parse(keyFileData);
      ContentEnvelope keyEnvelope;
      if (parsed != null) {
         keyEnvelope = new ContentEnvelope(DerSequence.from(parsed));
      } else {
         keyEnvelope = null;
      }

      require(AlgorithmChecks.ENVELOPE.matches(keyEnvelope.contentType));
      EnvelopeContents contents = EnvelopeContents.from(keyEnvelope.content);
      EncodedInteger version = contents.version;
      OctetData contentSalt = contents.tag;
      // Requires version 0, no originator info, no attribute sets of either kind, and a 16-byte
      // salt.
      require(version.hasValue(0) && contents.originatorInfo == null && contents.attributes == null && contents.extraAttributes == null && contentSalt.octets.length == 16);
      EncodedSet recipients = contents.recipients;
      Primitive[] elements = recipients.elements;
      // Same 1 to 32 recipient bound that createKeyFile enforces.
      require(elements.length > 0 && elements.length <= 32);
      ByteArrayComparator comparator = new ByteArrayComparator((byte)3);
      // Sorted by the comparator, so the digest computed later does not depend on recipient order.
      // add returning false also exposes duplicates.
      TreeSet keyIds = new TreeSet<>(comparator);
      Iterator iterator = recipients.iterator();

      while(true) {
         ElementIterator elementIterator = (ElementIterator)iterator;
         if (!elementIterator.hasNext()) {
            break;
         }

         Primitive certificate = (Primitive)elementIterator.next();
         TaggedEntry sigAlgIdExt = TaggedEntry.from(certificate);
         require(sigAlgIdExt.hasTag(4));
         SignedRecord signedKeyRecord = SignedRecord.from((DerSequence)DerSequence.TYPE.fromTagged(sigAlgIdExt, false));
         require(AlgorithmChecks.PUBLIC_KEY.matches(signedKeyRecord.type));
         SharedKeyRecord sharedKeyRecord = SharedKeyRecord.from(signedKeyRecord.value);
         boolean recordValid;
         // Each recipient must use the three fixed algorithm ids and a 32-byte key length. It must
         // have no keying material, a 1088-byte ciphertext and a 40-byte encrypted key.
         if (kdfAlgorithmId.equals(sharedKeyRecord.kemAlgorithm) && cipherAlgorithmId.equals(sharedKeyRecord.kdfAlgorithm) && macAlgorithmId.equals(sharedKeyRecord.wrapAlgorithm) && sharedKeyRecord.keyLength.intValue() == 32) {
            OctetData keyingMaterial = sharedKeyRecord.keyingMaterial;
            if ((keyingMaterial == null ? null : keyingMaterial.octets) == null && sharedKeyRecord.ciphertext.octets.length == 1088 && sharedKeyRecord.encryptedKey.octets.length == 40) {
               recordValid = true;
            } else {
               recordValid = false;
            }
         } else {
            recordValid = false;
         }

         require(recordValid);
         RecipientId publicKeyRecord = sharedKeyRecord.recipientId;
         require(TaggedEntry.from(publicKeyRecord.value.toPrimitive()).hasTag(0));
         OctetData signingAlgorithm = OctetData.from(publicKeyRecord.content());
         byte[] signingKeyData = signingAlgorithm.octets;
         // Each key id must be 32 bytes and unique. A second recipient with the same id makes add
         // return false and fails.
         require(signingKeyData.length == 32 && keyIds.add(signingKeyData));
         boolean matches;
         // The recipient id and then the whole record are rebuilt from the parsed parts and
         // compared. This rejects any record that does not re-create the same structure.
         if (new RecipientId(signingAlgorithm).equals(publicKeyRecord)) {
            AlgorithmId recordType = signedKeyRecord.type;
            SignedRecord rebuilt = new SignedRecord(recordType, sharedKeyRecord);
            if (new CertificateWrapper(rebuilt).equals(certificate)) {
               matches = true;
            } else {
               matches = false;
            }
         } else {
            matches = false;
         }

         require(matches);
      }

      EncryptedContent keySharingRecord = contents.encryptedContent;
      AlgorithmSequence cipherAlgorithm = keySharingRecord.algorithm;
      OctetData encryptedData;
      boolean contentValid;
      // The encrypted content must be plain data of exactly 88 bytes, which is the payload size
      // createKeyFile encrypts, under CONTENT_CIPHER.
      if (AlgorithmChecks.CONTENT_DATA.matches(keySharingRecord.contentType) && (encryptedData = keySharingRecord.encryptedData) != null && encryptedData.octets.length == 88 && AlgorithmOids.CONTENT_CIPHER.matches(cipherAlgorithm.version)) {
         contentValid = true;
      } else {
         contentValid = false;
      }

      require(contentValid);
      Primitive parameters = cipherAlgorithm.payload;
      CipherParams kdfInstance;
      // The cipher parameters are either already CipherParams or a raw sequence. A raw sequence
      // holds a nonce and an optional tag length that defaults to 12.
      if (parameters instanceof CipherParams) {
         kdfInstance = (CipherParams)parameters;
      } else if (parameters != null) {
         DerSequence sequence = DerSequence.from(parameters);
         kdfInstance = new CipherParams();
         int size = sequence.size();
         // A sequence with 0 or more than 2 elements is passed to Failures.failArgument. The null
         // return is reached only if that call returns.
         if (size < 1 || size > 2) {
            Failures.failArgument(StaticHelpers.concatInt("Bad sequence size: ", size));
            return null;
         }

         kdfInstance.nonce = OctetData.from(sequence.get(0)).octets;
         EncodedInteger tagLength;
         if (sequence.size() < 2) {
            tagLength = null;
         } else {
            tagLength = EncodedInteger.from(sequence.get(1));
         }

         int length;
         if (tagLength == null) {
            length = 12;
         } else {
            length = tagLength.intValue();
         }

         CipherParams.checkTagLength(length);
         kdfInstance.tagLength = length;
      } else {
         kdfInstance = null;
      }

      if (kdfInstance != null) {
         byte[] kdfSalt = kdfInstance.nonce;
         // Only a 16 tag length with a 12-byte nonce is accepted. The parameters must also equal
         // freshly built CipherParams; otherwise valid becomes false.
         if (kdfInstance.tagLength == 16 && ByteArrays.copyOf(kdfSalt).length == 12) {
            byte[] nonceCopy = ByteArrays.copyOf(kdfSalt);
            CipherParams whatShouldBeTheKdf = new CipherParams();
            whatShouldBeTheKdf.nonce = ByteArrays.copyOf(nonceCopy);
            CipherParams.checkTagLength(16);
            whatShouldBeTheKdf.tagLength = 16;
            if (!whatShouldBeTheKdf.equals(cipherAlgorithm.payload)) {
               valid = false;
            }
         } else {
            valid = false;
         }
      } else {
         valid = false;
      }

      require(valid);
      // Rebuilding the envelope and requiring byte equality with the input rejects any alternative
      // encoding of the same content.
      ContentEnvelope parsedKeyEnvelope = new ContentEnvelope(keyEnvelope.contentType, new EnvelopeContents(recipients, keySharingRecord, contentSalt));
      require(Arrays.equals(keyFileData, parsedKeyEnvelope.toBytes()));
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      // These ids are read from the recipient records. Their digest is what deriveSharedKey later
      // finds at offset 24 of the payload.
      for (byte[] keyId : (TreeSet<byte[]>)keyIds) {
         digest.update(keyId);
      }

      byte[] keyDigest = digest.digest();
      return new KeyFile(parsedKeyEnvelope, keyDigest);
   }

   public static byte[] createKeyFile(byte[][] sharingData, byte[] fileSalt, byte[] key) throws NoSuchAlgorithmException, EnvelopeException {
      // Requires 1 to 32 recipients, a 16-byte salt and a 32-byte key.
      require(sharingData.length >= 1 && sharingData.length <= 32 && fileSalt.length == 16 && key.length == 32);
      EnvelopeBuilder envlp = new EnvelopeBuilder();
      TreeSet kmap = new TreeSet<>(new ByteArrayComparator((byte)3));

      for (byte[] sharing : sharingData) {
         RecipientPublicKey publicKey = toPublicKey(sharing);
         // A key id is the SHA-256 of the whole encoded public key. Sharing the same key twice
         // fails at require.
         byte[] keyId = MessageDigest.getInstance("SHA-256").digest(sharing);
         require(kmap.add(keyId));
         RecipientGenerator generator = new RecipientGenerator(keyId, publicKey, macAlgorithmId.version);
         generator.settings.kdf = cipherAlgorithmId;
         envlp.recipients.add(generator);
      }

      // magic (8) + salt (16) + key id digest (32) + key (32)
      ByteBuffer secureData = ByteBuffer.allocate(88).put(FILE_MAGIC).put(fileSalt);
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      for (byte[] keyId : (TreeSet<byte[]>)kmap) {
         digest.update(keyId);
      }

      // Layout: magic at 0 to 7, salt at 8 to 23, key-id digest at 24 to 55, key at 56 to 87.
      byte[] plain = secureData.put(digest.digest()).put(key).array();

      try {
         ContentCipher cipher = (ContentCipher)new CipherBuilder(AlgorithmOids.CONTENT_CIPHER).build();
         return ((ContentEnvelope)envlp.build(new ByteContent(plain), cipher).value).toBytes();
      } finally {
         // The plaintext buffer is zeroed once encryption ends, whether it returned or threw.
         Arrays.fill(plain, (byte)0);
      }
   }

   /**
    * Shared check for all methods here. Any false condition is passed to Logger2.fail with one
    * generic message.
    */
   public static void require(boolean b) {
      if (!b) {
         Logger2.fail("Invalid keyfile sharing data");
      }

   }

   public final byte[] deriveSharedKey(byte[] password) throws NoSuchAlgorithmException, EnvelopeException {
      // The 64-byte password feeds PrivateKeyParams directly to recreate the recipient's key pair.
      require(password.length == 64);
      byte[] keyData = null;
      KemPrivateKey keyPair = new KemPrivateKey(new PrivateKeyParams(keyPurpose, password, null));

      byte[] result;
      try {
         // Derived the same way createKeyFile derives ids, so the envelope's recipient store can
         // be searched by it.
         byte[] keyId = MessageDigest.getInstance("SHA-256").digest(keyPair.publicKey().getEncoded());
         Recipient recipient = ((RecipientStore)new EnvelopeReader(this.keyEnvelope).source).get(new KeyIdSelector(keyId));
         require(recipient != null);
         RecipientOpener recipientHelper = new RecipientOpener(0);
         HashMap defaults = HelperDefaults.ALGORITHMS;
         // These helpers are overwritten below by ones bound to the BouncyCastle provider, which
         // are the ones used when the recipient is opened.
         recipientHelper.contentHelper = recipientHelper.helper = new JcaHelper(new EmptyMarker((byte)20));
         recipientHelper.algorithmNames = new HashMap<>();
         recipientHelper.source = keyPair;
         Provider provider = bouncyCastleProvider;
         recipientHelper.contentHelper = recipientHelper.helper = new JcaHelper(new ProviderHelper(provider, (byte)3));

         try {
            TypedContent content = (TypedContent)recipient.open(recipientHelper).value;
            int bufferSize = BufferDefaults.SIZE;
            keyData = StreamReader.readAll(content);
         } catch (IOException e) {
            throw new EnvelopeException("unable to parse internal stream: " + e.getMessage(), e);
         }

         // Checks an 88-byte payload, the magic at offset 0, and that the digest at offset 24
         // equals encodedKey.
         require(keyData.length == 88 && ByteArrays.regionEquals(FILE_MAGIC, 8, 0, keyData, 0) && ByteArrays.regionEquals(this.encodedKey, 32, 0, keyData, 24));
         // The 48-byte result is the 16-byte salt from offset 8, then the 32-byte key from offset
         // 56.
         result = new byte[48];
         System.arraycopy(keyData, 8, result, 0, 16);
         System.arraycopy(keyData, 56, result, 16, 32);
      } catch (Throwable e) {
         if (keyData != null) {
            Arrays.fill(keyData, (byte)0);
         }

         keyPair.destroy();
         throw e;
      }

      Arrays.fill(keyData, (byte)0);
      keyPair.destroy();
      return result;
   }

   static {
      Provider provider = Security.getProvider("BC");
      // A registered "BC" provider is reused only if its class is exactly BcProvider. Otherwise a
      // new BcProvider is created.
      bouncyCastleProvider = provider == null || provider.getClass() != BcProvider.class ? (Provider)(new BcProvider()) : provider;
   }
}
