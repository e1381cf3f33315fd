// Stands in for BouncyCastle's SPHINCS+ private key: seed pair (Z) and public pair (I0).
package unnamed;

public final class qx2 extends ki {
    public yd1 Z;
    public yd1 I0;
}
