// Stands in for BouncyCastle's private key that encodes itself.
package unnamed;

public final class ow2 extends ki {
    public nw2 Y;

    public final byte[] getEncoded() {
        return this.Z == null ? null : this.Z.clone();
    }
}
