/*
 * Holds HKDF inputs, each passed through Bits.copyOf. IKM must be non-null; a null or zero-length
 * salt is stored as null, and a null info is stored as an empty array.
 */
package unnamed;

public final class HkdfParameters implements DerivationParameters {
    public final byte[] ikm;
    public final byte[] salt;
    public final byte[] info;

    public HkdfParameters(byte[] ikm, byte[] salt, byte[] info) {
        if (ikm != null) {
            this.ikm = Bits.copyOf(ikm);
            if (salt == null || salt.length == 0) {
                this.salt = null;
            } else {
                this.salt = Bits.copyOf(salt);
            }
            if (info == null) {
                this.info = new byte[0];
            } else {
                this.info = Bits.copyOf(info);
            }
        } else {
            ArgumentChecks.failArgument("IKM (input keying material) should not be null");
            throw null;
        }
    }
}
