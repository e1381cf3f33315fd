// Stands in for BouncyCastle's CMSProcessableByteArray: the plaintext of an envelope.
package unnamed;

public final class ByteContent {
    public final byte[] bytes;

    public ByteContent(byte[] bytes) {
        this.bytes = bytes;
    }
}
