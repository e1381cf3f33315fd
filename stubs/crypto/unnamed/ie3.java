// Stands in for BouncyCastle's private key whose key bytes come first (Y) and parameters second (Z).
package unnamed;

public final class ie3 extends ki {
    public byte[] Y;
    public he3 Z;
}
