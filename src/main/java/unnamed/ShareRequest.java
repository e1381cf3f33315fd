package unnamed;

/** A recipient's public key file picked in SHARE mode, waiting in the add-recipient dialog: its bytes and SHA-256 hex. */
public final class ShareRequest {
    public final byte[] publicKey;
    public final String fingerprint;

    public ShareRequest(byte[] publicKey, String fingerprint) {
        this.publicKey = publicKey;
        this.fingerprint = fingerprint;
    }
}
