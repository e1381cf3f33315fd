/*
 * Validates and copies a public key for a parameter profile: the key must be level*128/8+16 bytes
 * long, e.g. 48 bytes at level 2.
 */
package unnamed;

public final class PublicKeyParams extends KeyParametersBase {
    public final byte[] publicKey;

    public PublicKeyParams(LevelParameters profile, byte[] keyBytes) {
        super(profile, false);
        int length = keyBytes.length;
        boolean strict = profile.strict;
        if (length != profile.level * 128 / 8 + 16) {
            Preconditions.failArgument("'publicKey' has invalid length");
            throw null;
        }
        this.publicKey = Bits.copyOf(keyBytes);
    }
}
