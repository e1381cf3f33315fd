// Stands in for BouncyCastle's pair of key seeds.
package unnamed;

public final class yd1 {
    public final byte[] a;
    public final byte[] b;

    public yd1(byte[] a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
