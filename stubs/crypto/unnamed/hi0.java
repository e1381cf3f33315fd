// Stands in for a BouncyCastle key token (obfuscated name) handed to yv3 with a digest name.
package unnamed;

public final class hi0 {
    public final byte[] value;

    public hi0(byte[] value) {
        this.value = value;
    }
}
