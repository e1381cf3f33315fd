// Stands in for the sizes of a BouncyCastle post-quantum parameter set (count a, bit width b).
package unnamed;

public final class c72 {
    public final short a;
    public final int b;

    public c72(short a, int b) {
        this.a = a;
        this.b = b;
    }
}
