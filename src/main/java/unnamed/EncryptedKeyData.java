package unnamed;

/**
 * An ASN.1 sequence of version, salt, nonce, ciphertext and an optional parameters element, in
 * that order.
 */
public final class EncryptedKeyData extends ConfigFlag {

    public int version;
    public byte[] salt;
    public byte[] nonce;
    public byte[] ciphertext;
    public Parameters params;

    public EncryptedKeyData() {
    }

    /**
     * A null input gives null. Any version other than 0 is rejected with an argument error.
     */
    public static EncryptedKeyData getInstance(Primitive obj) {
        if (obj != null) {
            ISequence sequence = ISequence.getInstance(obj);
            EncryptedKeyData out = new EncryptedKeyData();
            out.version = ASRestriction.getInstance(sequence.getObjectAt(0)).intValueExact();
            if (out.version != 0) {
                Checks.argumentError("unrecognized version");
                return null;
            }
            out.salt = Bits.copy(ISnippet.getInstance(sequence.getObjectAt(1)).octets);
            out.nonce = Bits.copy(ISnippet.getInstance(sequence.getObjectAt(2)).octets);
            out.ciphertext = Bits.copy(ISnippet.getInstance(sequence.getObjectAt(3)).octets);
            // The parameters element is read only when the sequence has exactly five elements.
            if (sequence.size() == 5) {
                Encodable element = sequence.getObjectAt(4);
                Parameters parsed = null;
                // Accepts an already parsed Parameters, or a sequence whose first element holds
                // the octets.
                if (element instanceof Parameters) {
                    parsed = (Parameters) element;
                } else if (element != null) {
                    ISequence paramSequence = ISequence.getInstance(element);
                    parsed = new Parameters();
                    parsed.value = Bits.copy(ISnippet.getInstance(paramSequence.getObjectAt(0)).octets);
                }
                out.params = parsed;
            }
            return out;
        }
        return null;
    }

    @Override
    public final Primitive toASN1Primitive() {
        // Writes the fields in the same order getInstance reads them. Parameters are left out when
        // null, giving a four-element sequence.
        Generator v = new Generator();
        v.add(ASRestriction.valueOf(this.version));
        v.add(new DerSnippet(this.salt));
        v.add(new DerSnippet(this.nonce));
        v.add(new DerSnippet(this.ciphertext));
        if (this.params != null) {
            v.add(new Parameters(this.params.value));
        }
        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
