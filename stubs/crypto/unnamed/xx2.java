// Stands in for BouncyCastle's private key whose key bytes come first (Y) and parameters second (Z).
package unnamed;

public final class xx2 extends ki {
    public byte[] Y;
    public wx2 Z;
}
