/*
 * Reads and writes a DER sequence of version, salt, nonce and ciphertext, with an optional fifth
 * parameters element. getInstance returns null for null input, accepts only version 0 and copies
 * each octet string. toASN1Primitive emits the fields in the same order and adds parameters only
 * when present.
 */
package unnamed;

public final class EncryptedKeyData extends ConfigFlag {

    public int version;
    public byte[] salt;
    public byte[] nonce;
    public byte[] ciphertext;
    public KeyDataParameters params;

    public EncryptedKeyData() {
    }

    public static EncryptedKeyData getInstance(Primitive obj) {
        if (obj != null) {
            DerSequence sequence = DerSequence.getInstance(obj);
            EncryptedKeyData out = new EncryptedKeyData();
            out.version = EncodedInteger.from(sequence.getObjectAt(0)).intValue();
            // Any version other than 0 raises an argument error before the remaining elements are
            // read.
            if (out.version != 0) {
                Checks.argumentError("unrecognized version");
                return null;
            }
            out.salt = Bits.copy(OctetData.from(sequence.getObjectAt(1)).octets);
            out.nonce = Bits.copy(OctetData.from(sequence.getObjectAt(2)).octets);
            out.ciphertext = Bits.copy(OctetData.from(sequence.getObjectAt(3)).octets);
            // The fifth element is read only when the sequence holds exactly five items. It is
            // used as is if it is already a KeyDataParameters; otherwise its first octet string
            // becomes value.
            if (sequence.size() == 5) {
                Primitive element = sequence.getObjectAt(4);
                KeyDataParameters parsed = null;
                if (element instanceof KeyDataParameters) {
                    parsed = (KeyDataParameters) element;
                } else if (element != null) {
                    DerSequence paramSequence = DerSequence.getInstance(element);
                    parsed = new KeyDataParameters();
                    parsed.value = Bits.copy(OctetData.from(paramSequence.getObjectAt(0)).octets);
                }
                out.params = parsed;
            }
            return out;
        }
        return null;
    }

    @Override
    public final Primitive toASN1Primitive() {
        EncodableVector v = new EncodableVector();
        v.add(new EncodedInteger(this.version));
        v.add(new OctetData(this.salt));
        v.add(new OctetData(this.nonce));
        v.add(new OctetData(this.ciphertext));
        if (this.params != null) {
            // A new KeyDataParameters is built from params.value rather than adding params itself.
            v.add(new KeyDataParameters(this.params.value));
        }
        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
