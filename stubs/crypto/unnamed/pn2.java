// Stands in for BouncyCastle's PrivateKeyInfo: algorithm, private key, attributes, optional public key.
package unnamed;

public final class pn2 {
    public final j7 algorithm;
    public final Object privateKey;
    public final Object attributes;
    public final byte[] publicKey;

    public pn2(j7 algorithm, Object privateKey, Object attributes, byte[] publicKey) {
        this.algorithm = algorithm;
        this.privateKey = privateKey;
        this.attributes = attributes;
        this.publicKey = publicKey;
    }
}
