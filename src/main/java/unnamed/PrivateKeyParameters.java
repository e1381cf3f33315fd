/*
 * Private key holder that passes true to the base, rejects a key whose length differs from
 * keyType.sizing.privateKeyLength, and stores the key through Bits.copyOf.
 */
package unnamed;

public final class PrivateKeyParameters extends KeyParametersBase {
    public final byte[] privateKey;

    public PrivateKeyParameters(KeyType keyType, byte[] key) {
        super(keyType, true);
        if (key.length == keyType.sizing.privateKeyLength) {
            this.privateKey = Bits.copyOf(key);
        } else {
            ArgumentChecks.failArgument("'privateKey' has invalid length");
            throw null;
        }
    }
}
