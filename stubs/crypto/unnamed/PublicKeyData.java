// Stands in for a BouncyCastle post-quantum public key parameters object: its parameter set and key bytes.
package unnamed;

public final class PublicKeyData {
    public final Object parameters;
    public final byte[] keyBytes;

    public PublicKeyData(Object parameters, byte[] keyBytes) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
    }
}
